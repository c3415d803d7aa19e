/*
 * Feeds a list widget with one item_contract row per contract, showing only its title. getView
 * reuses convertView when one is given. It keeps the title TextView in a ViewHolder stored as the
 * view's tag, so findViewById runs once per inflated row rather than on every call.
 */
package com.callazo.wanka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.model.bean.CashContract;

import java.util.List;

public class ContractAdapter extends BaseAdapter {
    private Context context;
    /**
     * This field is public and held by reference, so callers may replace or edit it. getCount
     * reads it on each call and treats null as empty.
     */
    public List<CashContract.DataBean.ContractBean> contracts;

    public ContractAdapter(Context context, List<CashContract.DataBean.ContractBean> contracts) {
        this.context = context;
        this.contracts = contracts;
    }

    @Override
    public int getCount() {
        if (this.contracts != null && this.contracts.size() > 0) {
            return this.contracts.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated with a null parent, so the root layout parameters from the XML
            // are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_contract, null);
            holder.title = view.findViewById(R.id.item_contract_title);
            view.setTag(holder); // 存入holder
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag(); // 取出holder
        }
        // position must lie within contracts. getCount reports the list size, which keeps the
        // widget inside that range.
        holder.title.setText(contracts.get(position).getTitle());
        return view;

    }

    public class ViewHolder {
        TextView title;
    }
}
