/*
 * Shows the end screen of a failed or abnormal payment and makes every exit from it close the
 * whole payment flow. initParams binds the views, picks the icon and message from the payResult
 * extra, and points both the bottom button and the top-left image at finishPayFlow. onKeyUp does
 * the same on a key release.
 */
package com.callazo.wanka.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.base.BaseActivity;

public class OneCardResultFailActivity extends BaseActivity {
    @BindView(R.id.onecard_result_fail_back)
    Button resultBack;
    @BindView(R.id.tv_top_center)
    TextView topTv;
    @BindView(R.id.iv_top_left)
    ImageView topBack;
    @BindView(R.id.onecard_cashier_result_icon)
    ImageView resultIcon;
    @BindView(R.id.onecard_cashier_result_text)
    TextView resultText;

    /**
     * 付款流程中任何页面返回，均直接退出付款流程。
     */
    private void finishPayFlow() {
        // Finishes five activities by name, this one included. The names are plain strings, so
        // they must be kept in step if any of those classes is renamed.
        ActivityStack.getInstance().finishByName("CommonScanActivity");
        ActivityStack.getInstance().finishByName("OneCardResultFailActivity");
        ActivityStack.getInstance().finishByName("OneCardCashierSubmitActivity");
        ActivityStack.getInstance().finishByName("OneCardCashierActivity");
        ActivityStack.getInstance().finishByName("OneCardPayActivity");
    }

    @Override
    protected void initParams() {
        // Must run first: the annotated fields stay null until bind fills them.
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.onecard_cashier_title));
        // A missing extra reads as 0. An absent payResult or 0 shows the payment-failed icon and
        // retry text; any other value, for example 1, shows the exception icon and the text about
        // confirming with the merchant.
        if (0 == getIntent().getIntExtra("payResult", 0)){
            resultIcon.setImageDrawable(getResources().getDrawable(R.drawable.onecard_pay_failed));
            resultText.setText("付款失败，请重新支付");
        }else {
            resultIcon.setImageDrawable(getResources().getDrawable(R.drawable.onecard_pay_exception));
            resultText.setText("异常交易，请与商户确认交易结果或联系星河客服");
        }

        // The button and the top-left image both end the flow instead of returning to the previous
        // screen.
        resultBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPayFlow();
            }
        });
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPayFlow();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Runs for every key code, not only back, and returning true marks the event as handled.
        finishPayFlow();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onecard_result_fail;
    }

}
