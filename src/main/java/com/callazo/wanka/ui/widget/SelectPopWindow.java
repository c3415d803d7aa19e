/*
 * Supplies row rendering for a popup list of choices: MyAdapterAmt shows numbered payment amounts,
 * MyAdapter shows plain text labels, and DismissOnTouchListener closes the popup on touch. Both
 * adapters read the popup's selectedIndex and noHighlight to colour the selected row, and both
 * show a divider only under the last row. Each adapter's inflater, popWindow and data array are
 * read in getCount and getView, so they must be assigned before the adapter is attached to a list.
 */
package com.callazo.wanka.ui.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callazo.wanka.R;

import java.text.DecimalFormat;

public class SelectPopWindow extends PopupWindow {

    /**
     * When true, getView sets no text colours at all, so rows keep the colours from their layout
     * or an earlier binding.
     */
    private boolean noHighlight;
    /**
     * Position of the row drawn in the highlight colour; Java's default of 0 highlights the first
     * row, and a value outside the list highlights nothing.
     */
    private int selectedIndex;

    /**
     * Each entry of amounts must be a numeric string, since getView parses it with
     * Double.parseDouble and a non-numeric entry throws NumberFormatException.
     */
    private class MyAdapterAmt extends BaseAdapter {
        LayoutInflater inflater;
        SelectPopWindow popWindow;
        String[] amounts;

        class ViewHolder {
            LinearLayout layout;
            TextView indexText;
            TextView amountText;
            TextView subText;
            View divider;
        }

        @Override
        public int getCount() {
            return amounts.length;
        }

        @Override
        public Object getItem(int position) {
            return amounts[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled row already carries its ViewHolder as its tag, so the findViewById
            // lookups happen only when a row is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_pop_window_amt, parent, false);

                holder = new ViewHolder();

                holder.indexText = (TextView) convertView.findViewById(R.id.item_popwindow_tv_1);
                holder.amountText = (TextView) convertView.findViewById(R.id.item_popwindow_tv_amt);
                holder.subText = (TextView) convertView.findViewById(R.id.item_popwindow_tv_2);
                holder.divider = convertView.findViewById(R.id.item_popwindow_amt_view);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.item_popwindow_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Labels are 1-based: position 0 shows 第1笔, position 2 shows 第3笔.
            holder.indexText.setText("第" + (position + 1) + "笔");
            String xx = "";
            // Pattern #.00 prints exactly two decimals and no forced integer digit: "1234.5"
            // becomes 1234.50 and "0.5" becomes .50.
            DecimalFormat df = new DecimalFormat();
            String style = "#.00";
            df.applyPattern(style);
            double d = Double.parseDouble(amounts[position]);
            xx = df.format(d);
            holder.amountText.setText("¥  " + xx);

            // Both branches set visibility because rows are recycled; a row reused away from the
            // last position must hide a divider it showed before.
            if (position == amounts.length - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
            if (!popWindow.noHighlight) {
                if (position == popWindow.selectedIndex) {
                    holder.indexText.setTextColor(Color.parseColor("#fe664f"));
                    holder.amountText.setTextColor(Color.parseColor("#fe664f"));
                    holder.subText.setTextColor(Color.parseColor("#fe664f"));
                } else {
                    holder.indexText.setTextColor(Color.parseColor("#484848"));
                    holder.amountText.setTextColor(Color.parseColor("#484848"));
                    holder.subText.setTextColor(Color.parseColor("#484848"));
                }
            }

            return convertView;
        }
    }

    /**
     * Same recycling, divider and highlight rules as MyAdapterAmt, but each row shows the string
     * from items unchanged.
     */
    private class MyAdapter extends BaseAdapter {
        LayoutInflater inflater;
        SelectPopWindow popWindow;
        String[] items;

        class ViewHolder {
            LinearLayout layout;
            TextView label;
            View divider;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_pop_window_cash, parent, false);

                holder = new ViewHolder();

                holder.label = (TextView) convertView.findViewById(R.id.item_popwindow_tv);
                holder.divider = convertView.findViewById(R.id.item_popwindow_cash_view);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.item_popwindow_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.label.setText(items[position]);

            if (position == items.length - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }

            if (!popWindow.noHighlight) {
                if (position == popWindow.selectedIndex) {
                    holder.label.setTextColor(Color.parseColor("#fe664f"));
                } else {
                    holder.label.setTextColor(Color.parseColor("#484848"));
                }
            }

            return convertView;
        }
    }

    static class DismissOnTouchListener implements View.OnTouchListener {
        SelectPopWindow popWindow;

        // 触摸时关闭正在显示的弹窗
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            }
            // Returning false leaves the touch unconsumed, so the view's own handling still runs
            // after the popup is dismissed.
            return false;
        }
    }
}
