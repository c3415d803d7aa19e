/*
 * Shows bill records in a RecyclerView, one adapter_child row per NewBillListBean.Record, filled
 * in onBindViewHolder. Each bind first resets every optional view to GONE and then decides whether
 * to show it. Rows are recycled, so without this reset a row would keep the previous record's
 * state. The row position is stored as the itemView tag during binding. ViewHolder.onClick reads
 * it back and passes it to the listener given to setOnItemClickListener.
 */
package com.callazo.wanka.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callazo.wanka.R;
import com.callazo.wanka.model.bean.NewBillListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BillCommonAdapter extends RecyclerView.Adapter<BillCommonAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is kept by reference, not copied. getItemCount and onBindViewHolder read
     * it directly, so changes to it need a notify call before they show.
     */
    private List<NewBillListBean.Record> records;
    private Context context;
    /**
     * This stays null until setOnItemClickListener is called. Until then, clicks are only tracked
     * and not forwarded.
     */
    private OnItemClickListener itemClickListener;


    public BillCommonAdapter(Context context, List<NewBillListBean.Record> records) {
        this.context = context;
        this.records = records;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewBillListBean.Record record = records.get(position);
        // The first row hides its divider, so a separator appears only between items.
        if (0 == position) {
            holder.divide_line.setVisibility(View.GONE);
        } else {
            holder.divide_line.setVisibility(View.VISIBLE);
        }
        holder.tv_product_name.setText(record.getProductName());
        holder.tv_order_time.setText(record.getOrderTime());
        holder.tv_order_amt.setText("￥" + record.getOrderAmt());

        //特殊标记
        holder.tv_special_txt.setVisibility(View.GONE);
        // getSpecialTxt and getPaymentDealTxt are dereferenced directly, so the bean must return
        // non-null strings. An empty string keeps the view hidden.
        if (!record.getSpecialTxt().isEmpty()) {
            holder.tv_special_txt.setVisibility(View.VISIBLE);
            holder.tv_special_txt.setText(record.getSpecialTxt());
        }
        holder.tv_payment_deal_txt.setVisibility(View.GONE);
        if (!record.getPaymentDealTxt().isEmpty()) {
            holder.tv_payment_deal_txt.setVisibility(View.VISIBLE);
            holder.tv_payment_deal_txt.setText(record.getPaymentDealTxt());
        }
        //钻石标签
        holder.img_diamond.setVisibility(View.GONE);
        // The diamond and overtime icons show only when their flag equals the string "1". Calling
        // equals on the literal means a null flag simply leaves the icon hidden.
        if ("1".equals(record.getOrderChannel())) {
            holder.img_diamond.setVisibility(View.VISIBLE);
        }
        holder.img_overtime_pay.setVisibility(View.GONE);
        if ("1".equals(record.getOvertimePayFlag())) {
            holder.img_overtime_pay.setVisibility(View.VISIBLE);
        }
        //时单主辅信息
        holder.al_stage.setVisibility(View.GONE);
        // The stage block shows only when the master amount is non-empty, and TextUtils.isEmpty
        // treats null as empty too. The slave amount is then shown without its own check.
        if (!TextUtils.isEmpty(record.getMasterAMT())) {
            holder.al_stage.setVisibility(View.VISIBLE);
            holder.tv_master_amt.setText("￥" + record.getMasterAMT());
            holder.tv_slave_amt.setText("￥" + record.getSlaveAMT());
        }


        //DealTxt订单状态文案
        holder.tv_deal_txt.setVisibility(View.GONE);
        // By default the period view shows and the status view is hidden. With non-empty deal text
        // and color flag "1", the status view shows that text and the period view hides. With no
        // deal text, for example currPeriod 3 and totalPeriod 12, the period view reads 第3/12期.
        holder.tv_period.setVisibility(View.VISIBLE);
        if (!record.getDealTxt().isEmpty()) {
            if ("1".equals(record.getDealTxtColor())) {
                holder.tv_deal_txt.setVisibility(View.VISIBLE);
                holder.tv_period.setVisibility(View.GONE);
                holder.tv_deal_txt.setText(record.getDealTxt());
            }
            // This runs whether or not the color flag matched, so even the hidden period view
            // holds the deal text.
            holder.tv_period.setText(record.getDealTxt());
        } else {
            holder.tv_period.setText("第" + record.getCurrPeriod() + "/" + record.getTotalPeriod() + "期");
        }

        // ViewHolder.onClick casts this tag back to int.
        holder.itemView.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's size parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // This only records the click for analytics and makes no item callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the clicked row view, its holder and the position read from the row's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ViewHolder holder, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_order_time)
        TextView tv_order_time;
        @BindView(R.id.tv_special_txt)
        TextView tv_special_txt;
        @BindView(R.id.tv_payment_deal_txt)
        TextView tv_payment_deal_txt;
        @BindView(R.id.tv_order_amt)
        TextView tv_order_amt;
        @BindView(R.id.tv_period)
        TextView tv_period;
        @BindView(R.id.divide_line)
        View divide_line;
        @BindView(R.id.tv_deal_txt)
        TextView tv_deal_txt;
        @BindView(R.id.img_diamond)
        ImageView img_diamond;
        @BindView(R.id.al_stage)
        LinearLayout al_stage;
        @BindView(R.id.tv_master_amt)
        TextView tv_master_amt;
        @BindView(R.id.tv_slave_amt)
        TextView tv_slave_amt;
        @BindView(R.id.img_overtime_pay)
        ImageView img_overtime_pay;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields, then makes this holder the row's click listener. The
            // holder is built once and reused across binds.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        // 点击列表项时回调，位置取自绑定时存入的 tag
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The listener field is read on every click, so a listener set after the rows exist
            // still takes effect.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, this, (int) v.getTag());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }
}
