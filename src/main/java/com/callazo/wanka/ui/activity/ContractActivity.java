/*
 * Lists the contracts for one product and opens a tapped contract through WebViewRouter.
 * initParams binds the views, sets up the top bar and reads productId from the launching intent,
 * then starts the form request. The item listener and the request callback share the contracts
 * field. It starts empty and is replaced whenever a successful response carries a contract list.
 * The callback builds a loading dialog before the request and dismisses it after the request ends,
 * once it has created or refreshed the adapter.
 */
package com.callazo.wanka.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callazo.wanka.R;
import com.callazo.wanka.adapter.ContractAdapter;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.model.bean.CashContract;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class ContractActivity extends BaseActivity{


    /**
     * Filled by ButterKnife.bind in initParams. It must not be used before that call.
     */
    @BindView(R.id.contract_list)
    ListView contractList;

    private ContractAdapter adapter;
    private String productId;
    /**
     * Starts as an empty list, so onAfter and the click handler can read it before any response
     * arrives. A response replaces the list instead of appending to it.
     */
    private List<CashContract.DataBean.ContractBean> contracts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initParams() {
        ButterKnife.bind(this);
        CommonUtils.setupTopBar(this, true, null, "", null,
                true, false, true, R.drawable.houtou_icon, getString(R.string.cash_contract),
                "", null, false, 0);

        // Null when the intent has no "productId" extra. The value is put into the form unchanged.
        productId=getIntent().getStringExtra("productId");

        loadContracts();
        // Position i indexes contracts directly. That works because the adapter is always given
        // this same list, both at creation and on every refresh.
        contractList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WebViewRouter.startWebViewActivity(ContractActivity.this,contracts.get(i).getContent() , contracts.get(i).getTitle());
                // Reports the click to SensorsData after the contract page is started.
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    /**
     * 从后台获取合同列表
     */
    private void loadContracts() {
        // The form body carries a single field, productId.
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.CASH_CONTRACT, TAG)
                .params(params)
                .build()
                .execute(new GenericsCallback<CashContract>() {

                    // Created in onBefore and dismissed in onAfter, so it depends on onBefore
                    // running first for the same request.
                    private BaseDialog.Builder dialog;

                    @Override
                    public void onResponse(CashContract response, int id) {
                        // A non-success status or a null contract list leaves contracts as it was,
                        // and the list on screen stays the same.
                        if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                            if (response.getData().getContract() != null) {
                                contracts = response.getData().getContract();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Shows only a short toast. contracts is not touched, and onAfter still
                        // runs afterwards to close the dialog.
                        Toast.makeText(ContractActivity.this, "合同列表加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // An empty list skips all adapter work. After an empty first load the
                        // ListView has no adapter at all.
                        if (contracts.size() > 0) {
                            // The first non-empty result creates the adapter. Later results swap
                            // the adapter's list and notify it.
                            if (null == adapter) {
                                adapter = new ContractAdapter(ContractActivity.this, contracts);
                                contractList.setAdapter(adapter);
                            } else {
                                adapter.contracts = contracts;
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Runs after both success and error, so the dialog closes either way.
                        dialog.dismiss();
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        View view = LayoutInflater.from(ContractActivity.this).inflate(R.layout.dialog_loading, null);
                        dialog = new BaseDialog.Builder(ContractActivity.this, 3);
                        dialog.setContentView(view)
                                .create();
                        // Not cancelable, so the user cannot close the dialog while the request is
                        // still running.
                        dialog.setCancelable(false);
                    }
                });
    }

}
