/*
 * Lays out grouped data in one RecyclerView, where each group is an optional header, some children
 * and an optional footer, flattened into consecutive adapter positions. Subclasses describe the
 * groups through the abstract count, visibility, layout and bind methods; rebuildGroups snapshots
 * their answers into one GroupStructure per group, and every position lookup walks that list from
 * the start. The snapshot is rebuilt on attach and, after any notify call flags it stale, on the
 * next getItemCount. getItemViewType must run for a position before onCreateViewHolder builds its
 * holder, because the layout is chosen from the position it recorded.
 */
package com.callazo.wanka.ui.widget.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.callazo.wanka.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * <p>通用分组RecyclerViewAdapter，只需重写
 * {@link #bindHeaderViewHolder(BaseViewHolder, int) bindHeaderViewHolder()}、
 * {@link #bindFooterViewHolder(BaseViewHolder, int) bindFooterViewHolder()}、
 * {@link #bindChildViewHolder(BaseViewHolder, int, int) bindChildViewHolder()}、
 * {@link #getGroupCount() getGroupCount()}、
 * {@link #getChildCount(int) getChildCount()}、
 * {@link #isHeaderVisible(int) isHeaderVisible()}、
 * {@link #isFooterVisible(int) isFooterVisible()}、
 * {@link #getChildLayout(int) childLayout()}、
 * {@link #getFooterLayout(int) footerLayout()}、
 * {@link #getHeaderLayout(int) headerLayout()}，
 * 即可实现分组RecyclerView</p>
 *
 */

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per group, in group order; only rebuildGroups refills it, so it can lag behind the
     * subclass's data until the next rebuild.
     */
    protected ArrayList<GroupStructure> groups = new ArrayList<>();
    protected Context context;
    /**
     * Position last passed to getItemViewType; onCreateViewHolder reads it to decide whether a
     * header, footer or child layout is needed.
     */
    private int lastPosition;
    private boolean sticky;
    /**
     * Set by GroupDataObserver and cleared at the end of rebuildGroups.
     */
    private boolean needsRefresh;

    private OnHeaderClickListener headerClickListener;
    private OnFooterClickListener footerClickListener;
    private OnChildClickListener childClickListener;
    private BaseViewHolder.OnItemClickListener itemClickListener;



    public GroupedRecyclerViewAdapter(Context context) {
        this(context, false);
    }

    public GroupedRecyclerViewAdapter(Context context, boolean sticky) {
        this.context = context;
        this.sticky = sticky;
        // Registering the observer here makes any notify call on this adapter mark the group
        // snapshot stale.
        this.registerAdapterDataObserver(new GroupDataObserver());
    }


    /**
     * 设置内容数据变化的监听
     */
    class GroupDataObserver extends RecyclerView.AdapterDataObserver {

        /**
         * Every callback only raises the flag; the rebuild waits for the next getItemCount, so
         * several notifications in a row cost one rebuild.
         */
        @Override
        public void onChanged() {
            GroupedRecyclerViewAdapter.this.needsRefresh = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            GroupedRecyclerViewAdapter.this.needsRefresh = true;
        }

        @Override
        public void onItemRangeInserted(int fromPosition, int toPosition) {
            GroupedRecyclerViewAdapter.this.needsRefresh = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            GroupedRecyclerViewAdapter.this.needsRefresh = true;
        }

    }


    /**
     * Headers and footers span every column of a StaggeredGridLayoutManager; the cast is reached
     * only after isStaggeredItem confirmed the layout params type.
     */
    private void setFullSpan(RecyclerView.ViewHolder holder, int position) {//设置为占满
        if (getItemType(position) == R.integer.type_header || getItemType(position) == R.integer.type_footer) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    /**
     * 计算所有Item数量
     * 如果需要刷新，则调用{@link #rebuildGroups() rebuildGroups()}方法移除原来的数据并重新计算
     */
    @Override
    public int getItemCount() {
        // Rebuilding before counting keeps the total consistent with the subclass's data after a
        // notify call.
        if (needsRefresh) rebuildGroups();
        return countAllItems();
    }

    /**
     * 返回条目的视图类型，并记录当前位置
     */
    @Override
    public int getItemViewType(int position) {
        // Recorded for onCreateViewHolder, which RecyclerView gives only a view type.
        lastPosition = position;
        int groupPosition = getGroupPosition(position);
        int itemType = getItemType(position);
        // The type codes are resource IDs, so the three defaults are distinct ints; overriding
        // getHeaderItemType and the others can split a category into several view types.
        if (itemType == R.integer.type_header) {
            return getHeaderItemType(groupPosition);
        } else if (itemType == R.integer.type_footer) {
            return getFooterItemType(groupPosition);
        } else if (itemType == R.integer.type_child) {
            int childIndex = getChildIndex(groupPosition, position);
            return getChildItemType(groupPosition, childIndex);
        }
        return super.getItemViewType(position);
    }

    /*头部集合的类型*/
    public int getHeaderItemType(int groupIndex) {
        return R.integer.type_header;
    }

    /*底部集合的类型*/
    public int getFooterItemType(int groupIndex) {
        return R.integer.type_footer;
    }

    /*子Item结合的类型*/
    public int getChildItemType(int groupIndex, int childIndex) {
        return R.integer.type_child;
    }

    /*适配器依附于RecyclerView时，重新构建分组结构*/
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Builds the snapshot before the first layout pass asks for counts or types.
        rebuildGroups();
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to BaseViewHolder below, which is what onCreateViewHolder here
        // creates.
        int itemType = getItemType(position);
        final int groupPosition = getGroupPosition(position);
        if (itemType == R.integer.type_header) {
            if (headerClickListener != null) {
                // In each branch the group and child indices are captured at bind time, so after
                // the structure changes a holder must be rebound before its click reports correct
                // indices; the listener field is read again at click time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (headerClickListener != null) {
                            headerClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, (BaseViewHolder) holder, groupPosition);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            bindHeaderViewHolder((BaseViewHolder)holder, groupPosition);
        } else if (itemType == R.integer.type_footer) {
            if (footerClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (footerClickListener != null) {
                            footerClickListener.onFooterClick(GroupedRecyclerViewAdapter.this, (BaseViewHolder) holder, groupPosition);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            bindFooterViewHolder((BaseViewHolder)holder, groupPosition);
        } else if (itemType == R.integer.type_child) {
            final int childIndex = getChildIndex(groupPosition, position);
            if (childClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (childClickListener != null) {
                            childClickListener.onChildClick(GroupedRecyclerViewAdapter.this, (BaseViewHolder) holder, groupPosition, childIndex);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            bindChildViewHolder((BaseViewHolder)holder, groupPosition, childIndex);
        }
        // Handing the item listener to the holder lets its own onClick dispatch clicks on
        // tv_history and ll_pay_history views.
        if(itemClickListener!=null){
            ((BaseViewHolder) holder).setOnItemClickListener(itemClickListener);
        }
    }

    /*创建ViewHolder*/
          @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses lastPosition, not a position from RecyclerView, to pick the layout category.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(lastPosition, viewType), parent, false));
    }

    /**
     * 根据条目类型返回对应的布局
     *
     * @param positionInAll 当前位置
     * @param viewType      类型
     */
    private int getLayoutId(int positionInAll, int viewType) {
        // Stays 0 only if getItemType returned none of the three types, which it cannot: it throws
        // for positions past the end.
        int layout = 0;
        int itemType = getItemType(positionInAll);
        // The view type, not a group index, is what the get*Layout methods receive here, whatever
        // their parameter names say.
        if (itemType == R.integer.type_header) {
            layout = getHeaderLayout(viewType);
        } else if (itemType == R.integer.type_footer) {
            layout = getFooterLayout(viewType);
        } else if (itemType == R.integer.type_child) {
            layout = getChildLayout(viewType);
        }
        return layout;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only holders laid out by a StaggeredGridLayoutManager have the LayoutParams that
        // setFullSpan casts to.
        if (isStaggeredItem(holder)) {
            setFullSpan(holder, holder.getLayoutPosition());
        }
    }


    /**
     * 是否为瀑布流布局中的条目
     */
    private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }


    /**
     * 设置子Item布局
     */
    public abstract int getChildLayout(int groupIndex);

    /**
     * 设置头部布局
     */
    public abstract int getHeaderLayout(int groupIndex);

    /**
     * 设置底部布局
     */
    public abstract int getFooterLayout(int groupIndex);

////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 封装成自定义结构体
     */
    private void rebuildGroups() {
        // Clearing first and querying the subclass for every group means the snapshot reflects
        // only current counts; needsRefresh is reset last.
        groups.clear();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            groups.add(new GroupStructure(isHeaderVisible(i), isFooterVisible(i), getChildCount(i)));
        }
        needsRefresh = false;
    }

    /**
     * 每个分组头部是否显示，需要重写
     */
    public abstract boolean isHeaderVisible(int groupIndex);

    /**
     * 每个分组尾部是否显示，需要重写
     */
    public abstract boolean isFooterVisible(int groupIndex);

    /**
     * 每个分组子布局数量，需要重写
     */
    public abstract int getChildCount(int groupIndex);

    /**
     * 分组数量，需要重写
     */
    public abstract int getGroupCount();

//////////////////////////////////////////////////////////////////////////////////

    /**
     * 计算所有条目数量
     */
    private int countAllItems() {
        return getItemCountInRange(0, groups.size());
    }

    /**
     * 计算数量范围
     *
     * @param start 开始下标
     * @param count 条目数量
     */
    public int getItemCountInRange(int start, int count) {
        int groupNum = groups.size();
        int itemCount = 0;
        // Stops at the last group, so a count reaching past the end is clipped and a count of 0 or
        // less gives 0; getItemCountInRange(0, groupPosition + 1) sums groups 0 through
        // groupPosition.
        for (int i = start; i < groupNum && i < start + count; i++) {
            itemCount += getGroupItemCount(i);
        }
        return itemCount;
    }

    /**
     * 获取一组里面所有条目数量
     * 一组中header和footer只算一个
     * 即 header=1 or 0 ,footer=1 or 0
     * @param groupIndex 组标
     */
    public int getGroupItemCount(int groupIndex) {
        // Header and footer each add at most 1: a group with a header, 2 children and no footer
        // gives 3, and an index at or past groups.size() gives 0.
        if (groupIndex < groups.size()) {
            GroupStructure struct = groups.get(groupIndex);
            int itemCount = 0;
            if (struct.hasHeader()) {
                ++itemCount;
            }
            itemCount += struct.getChildrenCount();
            if (struct.hasFooter()) {
                ++itemCount;
            }
            return itemCount;
        }
        return 0;
    }


    /**
     * 根据所有条目计算对应组下的子条目的位置
     * @param groupPosition 组标
     * @param childPosition 数据条目下标
     */
    public int getChildIndex(int groupPosition, int childPosition) {
        if (groupPosition < groups.size()) {
            // Counts items up to the end of this group, then steps back. With group 0 = header, 2
            // children, footer (positions 0-3) and group 1 = header, 3 children, no footer
            // (positions 4-7), position 6 gives 8 total, so 3 - (8 - 6) + 0 = 1, the second child;
            // header position 4 gives -1. The result is meaningful only for child positions.
            int groupStartItemNumber = getItemCountInRange(0, groupPosition + 1);
            GroupStructure struct = groups.get(groupPosition);
            int itemAmount = struct.getChildrenCount();//this count
            int childIndex = itemAmount - (groupStartItemNumber - childPosition) + (struct.hasFooter() ? 1 : 0);
            return childIndex >= 0 ? childIndex : -1;
        }
        return -1;
    }


    /**
     * 根据所有条目计算对应组的位置
     * @param itemPosition 条目下标
     */
    public int getGroupPosition(int itemPosition) {
        int groups = this.groups.size();
        // Linear scan accumulating each group's item count; with the groups above, position 5
        // falls in 4..7 and returns 1, and a position past the total returns -1.
        for (int i = 0, itemStartNumber = 0; i < groups; i++) {
            int itemAmount = getGroupItemCount(i);
            if (itemPosition < itemStartNumber + itemAmount) {
                return i;
            }
            itemStartNumber += itemAmount;
        }
        return -1;
    }


    /**
     * 根据条目下标返回条目类型
     * @param itemPosition 条目下标
     */
    public int getItemType(int itemPosition) {
        int groups = this.groups.size();
        for (int i = 0, itemStartNumber = 0; i < groups; i++) {
            GroupStructure struct = this.groups.get(i);
            // The pre-increment counts the header slot before comparing: with the groups above,
            // position 0 is a header, 1-2 are children, 3 is the footer (3 < 4 after the
            // increment), and 4 is the next group's header.
            if (struct.hasHeader() && itemPosition < ++itemStartNumber) {
                return R.integer.type_header;
            }
            itemStartNumber += struct.getChildrenCount();
            if (itemPosition < itemStartNumber) {
                return R.integer.type_child;
            }
            if (struct.hasFooter() && itemPosition < ++itemStartNumber) {
                return R.integer.type_footer;
            }
        }
        // Reached only for positions at or beyond the total; building the message calls
        // getItemCount, which may rebuild groups first.
        throw new IndexOutOfBoundsException("can't determine the item type of the position."
                + "position = " + itemPosition +
                ",item count = " + getItemCount()
        );
    }


    /**
     * 头部点击事件
     */
    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    /**
     * 尾部点击事件
     */
    public interface OnFooterClickListener {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    /**
     * 具体条目点击事件
     */
    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);

    }

    /**
     * 头部布局数据绑定
     */
    public abstract void bindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    /**
     * 尾部布局数据绑定
     */
    public abstract void bindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    /**
     * 具体条目布局数据绑定
     */
    public abstract void bindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);


}
