/*
 * Lists hot borrowing products on the home page, one item_hot_borrow_layout row per product,
 * showing logo, name, rate text and description. The adapter owns its product list, and
 * setProducts replaces the list's contents. Each bind tags the row layout with its product bean.
 * One shared click listener passes that bean to the OnHotBorrowItemClickListener when one is set.
 */
package com.callazo.wanka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.callazo.wanka.R;
import com.callazo.wanka.model.bean.HotBorrowInfoBean;
import com.callazo.wanka.ui.widget.GlideRoundTransform;
import com.callazo.wanka.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页热门借款适配器
 */
public class HotBorrowAdapter extends RecyclerView.Adapter<HotBorrowAdapter.ViewHolder> {

    /**
     * The adapter owns this list, and it is never null. setProducts copies items into it, so later
     * changes to the caller's list have no effect here.
     */
    private List<HotBorrowInfoBean.DataBean.ProductsBean> products = new ArrayList<>();
    private Context context;
    private OnHotBorrowItemClickListener itemClickListener;
    /**
     * The product comes from the tag set in onBindViewHolder. Untagged views, and clicks made
     * while no listener is set, are only tracked.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (v.getTag() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            HotBorrowInfoBean.DataBean.ProductsBean bean = (HotBorrowInfoBean.DataBean.ProductsBean) v.getTag();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    };

    /**
     * Starts with no products, so the list stays empty until setProducts receives items.
     */
    public HotBorrowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_borrow_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HotBorrowInfoBean.DataBean.ProductsBean bean = products.get(position);
        // The logo is center-cropped and then rounded by GlideRoundTransform with 4. Its source
        // data is cached on disk.
        Glide.with(context).load(bean.getIcon())
                .transform(new CenterCrop(), new GlideRoundTransform(context, 4))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.ivLogo);
        holder.productName.setText(bean.getProductName());
        holder.dailyInterestRate.setText(bean.getRateDescription());
        holder.copyWrite.setText(bean.getProductDesc());
        // The last row hides its divider. With 3 products, position 2 hides it while positions 0
        // and 1 show it. Other rows set VISIBLE explicitly because holders are recycled.
        if (position == products.size() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }

        // Tagging with the bean rather than the position makes a click report the product bound
        // most recently.
        holder.borrowLayout.setTag(bean);
        holder.borrowLayout.setOnClickListener(clickListener);
    }

    public void setOnItemClickListener(OnHotBorrowItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setProducts(List<HotBorrowInfoBean.DataBean.ProductsBean> products) {
        // An input that CommonUtils.isListEmpty reports as empty leaves the current products in
        // place and skips the refresh. This method therefore cannot clear the list.
        if (!CommonUtils.isListEmpty(products)) {
            this.products.clear();
            this.products.addAll(products);
            notifyDataSetChanged();
        }
    }

    public interface OnHotBorrowItemClickListener {
        void onItemClick(HotBorrowInfoBean.DataBean.ProductsBean bean);
    }

    @Override
    public int getItemCount() {
        // products is never null, so this always returns its size, which is 0 when it is empty.
        if (this.products != null && this.products.size() > 0) {
            return this.products.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_borrow_layout)
        RelativeLayout borrowLayout;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_product_name)
        TextView productName;
        @BindView(R.id.tv_daily_interest_rate)
        TextView dailyInterestRate;
        @BindView(R.id.tv_copy_write)
        TextView copyWrite;
        @BindView(R.id.view_divider)
        View viewDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
