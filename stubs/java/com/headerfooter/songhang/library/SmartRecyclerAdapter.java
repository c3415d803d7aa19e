// Stand-in for com.headerfooter.songhang.library.SmartRecyclerAdapter (songhang's header/footer
// RecyclerView adapter), written from the app's callers, which use its one-letter member names.
package com.headerfooter.songhang.library;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an inner adapter and shows an optional header view before its items and an optional
 * footer view after them. Item positions and changes of the inner adapter are passed through,
 * shifted by the header.
 * <ul>
 *   <li>{@link #i(View)} sets the header view,</li>
 *   <li>{@link #g(View)} sets the footer view,</li>
 *   <li>{@link #f()} redraws the whole list (after the header or footer changed).</li>
 * </ul>
 */
public class SmartRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter innerAdapter;
    private View headerView;
    private View footerView;

    public SmartRecyclerAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void i(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void g(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public void f() {
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private int footerCount() {
        return footerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + innerAdapter.getItemCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        int innerPosition = position - headerCount();
        if (innerPosition >= innerAdapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return innerAdapter.getItemViewType(innerPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new FixedViewHolder(detached(headerView));
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedViewHolder(detached(footerView));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headerCount());
    }

    /** The header and footer are single views; a new holder for one takes it from its old place. */
    private static View detached(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private static final class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
