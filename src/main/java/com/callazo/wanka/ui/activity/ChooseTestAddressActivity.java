/*
 * Provides a screen where a tester views and changes the server addresses and an offline value
 * that the app keeps in preferences through SPUtils, under keys such as "apiUrl", "cashUrl",
 * "pointUrl", "publicUrl", "creditUrl", "wxUrl", "yyUrl" and "offLine". In initParams each label
 * and edit box is filled from the stored value, falling back to a hard-coded default. Each save
 * button writes its edit box back under the same key, and each list row writes its preset string
 * under that key. The preset lists are filled after the listeners are attached and are then bound
 * to ListViews through refreshAdapters. The top-right button closes every activity on
 * ActivityStack and ends the process; the stored values stay in preferences and are read again
 * when the app next starts.
 */
package com.callazo.wanka.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.databinding.ActivityChooseTestAddressBinding;
import com.callazo.wanka.utils.SPUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Each address kind follows one pattern: a preference key, a default constant, a label, an edit
 * box, a save button, a preset list and its adapter. The key and default must match across every
 * read of that kind, or the label and edit box can show different values.
 */
public class ChooseTestAddressActivity extends BaseActivity {
    private ActivityChooseTestAddressBinding binding;
    /**
     * Preset lists stay empty until initParams fills them. Each adapter holds a reference to its
     * list, not a copy, so row index i in a click handler maps to the same index here.
     */
    private List<String> apiUrls = new ArrayList<>();// 存储地址的集合
    private List<String> cashUrls = new ArrayList<>();// 存储地址的集合
    private List<String> pointUrls = new ArrayList<>();// 存储地址的集合
    private List<String> publicUrls = new ArrayList<>();// 存储地址的集合
    private List<String> creditUrls = new ArrayList<>(); // 授信后缀地址
    private List<String> wxUrls = new ArrayList<>(); // 前端h5地址
    /**
     * Each adapter is null until the first call to refreshAdapters, which uses that null check to
     * choose between creating the adapter and reusing it.
     */
    private MyAdapter apiAdapter;
    private MyAdapter cashAdapter;
    private MyAdapter pointAdapter;
    private MyAdapter publicAdapter;
    private MyAdapter creditAdapter;
    private MyAdapter wxAdapter;

    /**
     * Each default is used only when its preference key has no stored value. For api, cash, point,
     * public and wx, the default matches the first entry of the preset list, so the first row
     * always brings back the default.
     */
    private final String apiDefaultUrl = "https://wxtest.example/apiUrl";//默认的接口地址
    private final String cashDefaultUrl = "https://cashtest.example";//默认的取现接口地址
    private final String pointDefaultUrl = "https://onecardyingxiaotest.example";//默认的积分接口地址
    private final String publicDefaultUrl = "https://wxtest.example/apiUrlPubapi";//默认的公共新后台接口地址
    /**
     * Unlike the others, the credit value is a path with query parameters, not a full address. Its
     * default matches the second entry of creditUrls, not the first.
     */
    private final String creditDefaultUrl = "credit-test/quota?fromModule=wk_android";//默认授信
    private final String wxDefaultUrl = "https://wxtest.example/h5/";//默认的前端h5页面地址
    /**
     * This default is read only to show "yyUrl". In this class no save button or list writes that
     * key, so the yy edit box can be changed on screen but is never stored from here.
     */
    private final String yyDefaultUrl = "https://yyapitest.example"; // 默认的活动运营后台地址

    /**
     * Returns the same layout resource that initLayout inflates through the generated binding
     * class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_test_address;
    }

    @Override
    protected boolean initLayout() {
        // Every later view access goes through binding, so it must be assigned before initParams
        // runs; any listener that fires earlier would find it null.
        binding = ActivityChooseTestAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initParams() {
        binding.tvTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // finishAll closes the activities on the stack before System.exit(0) ends the
                // process. A fresh launch then reads the saved preferences again.
                ActivityStack.getInstance().finishAll();
                System.exit(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // 设置api展示初始显示的地址
        binding.chooseTestApi.setText("api地址：" + (String) SPUtils.getPreference(this, "apiUrl", apiDefaultUrl));
        // The label gets a fixed prefix plus the value, while the edit box gets only the raw value
        // so it can be edited and saved. Both read the same key with the same default, so they
        // start out showing the same address.
        binding.chooseTestApiEdit.setText((String) SPUtils.getPreference(this, "apiUrl", apiDefaultUrl));
        // 取现金配置后台地址
        binding.chooseTestCashapi.setText("取现金后台地址：" + (String) SPUtils.getPreference(this, "cashUrl", cashDefaultUrl));
        binding.chooseTestCashapiEdit.setText((String) SPUtils.getPreference(this, "cashUrl", cashDefaultUrl));
        // 积分后台地址
        binding.chooseTestPointapi.setText("积分后台地址：" + (String) SPUtils.getPreference(this, "pointUrl", pointDefaultUrl));
        binding.chooseTestPointapiEdit.setText((String) SPUtils.getPreference(this, "pointUrl", pointDefaultUrl));
        // 公共新后台地址
        binding.chooseTestPublicapi.setText("公共新后台地址：" + (String) SPUtils.getPreference(this, "publicUrl", publicDefaultUrl));
        binding.chooseTestPublicapiEdit.setText((String) SPUtils.getPreference(this, "publicUrl", publicDefaultUrl));
        // 授信后缀
        binding.chooseTestCredit.setText("授信后缀地址：" + (String) SPUtils.getPreference(this, "creditUrl", creditDefaultUrl));
        binding.chooseTestCreditEdit.setText((String) SPUtils.getPreference(this, "creditUrl", creditDefaultUrl));
        // 前端页面地址
        binding.chooseTestWx.setText("h5前端页面地址：" + (String) SPUtils.getPreference(this, "wxUrl", wxDefaultUrl));
        binding.chooseTestWxEdit.setText((String) SPUtils.getPreference(this, "wxUrl", wxDefaultUrl));
        // 活动运营后台
        binding.chooseTestYy.setText("活动运营后台地址：" + (String) SPUtils.getPreference(this, "yyUrl", yyDefaultUrl));
        // The yy values are shown like the others, but nothing below attaches a save button or
        // list to them.
        binding.chooseTestYyEdit.setText((String) SPUtils.getPreference(this, "yyUrl", yyDefaultUrl));

        //离线时间初始值
        binding.chooseOfflineEdit.setText((String) SPUtils.getPreference(this, "offLine", "0"));
        // 点击保存输入的地址
        binding.chooseTestApiComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 获取在文本框输入的api地址，然后把修改的地址保存到配置文件中
                SPUtils.putPreference(ChooseTestAddressActivity.this, "apiUrl", binding.chooseTestApiEdit.getText().toString());
                // The label is refreshed by reading the key back, not by copying the edit text, so
                // it shows what the preferences return after the write.
                binding.chooseTestApi.setText("api地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "apiUrl", apiDefaultUrl));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.chooseTestCashapiComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 获取在文本框输入的地址，然后把修改的地址保存到配置文件中
                SPUtils.putPreference(ChooseTestAddressActivity.this, "cashUrl", binding.chooseTestCashapiEdit.getText().toString());
                // Same write-then-read-back step as the api save, for the cash key.
                binding.chooseTestCashapi.setText("取现金后台地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "cashUrl", cashDefaultUrl));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.chooseTestPointapiComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 获取在文本框输入的地址，然后把修改的地址保存到配置文件中
                SPUtils.putPreference(ChooseTestAddressActivity.this, "pointUrl", binding.chooseTestPointapiEdit.getText().toString());
                // Same write-then-read-back step, for the point key.
                binding.chooseTestPointapi.setText("积分后台地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "pointUrl", pointDefaultUrl));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.chooseTestPublicapiComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 获取在文本框输入的地址，然后把修改的地址保存到配置文件中
                SPUtils.putPreference(ChooseTestAddressActivity.this, "publicUrl", binding.chooseTestPublicapiEdit.getText().toString());
                // Same write-then-read-back step, for the public key.
                binding.chooseTestPublicapi.setText("公共新后台地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "publicUrl", publicDefaultUrl));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.chooseTestCreditComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 获取在文本框输入的地址，然后把修改的地址保存到配置文件中
                SPUtils.putPreference(ChooseTestAddressActivity.this, "creditUrl", binding.chooseTestCreditEdit.getText().toString());
                // Same write-then-read-back step, for the credit suffix.
                binding.chooseTestCredit.setText("授信后缀地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "creditUrl", creditDefaultUrl));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.chooseTestWxComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 获取在文本框输入的地址，然后把修改的地址保存到配置文件中
                SPUtils.putPreference(ChooseTestAddressActivity.this, "wxUrl", binding.chooseTestWxEdit.getText().toString());
                // Same write-then-read-back step, for the h5 page address.
                binding.chooseTestWx.setText("h5前端页面地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "wxUrl", wxDefaultUrl));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //设置离线时间
        binding.chooseOfflineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 获取在文本框输入的值，然后保存到配置文件中
                SPUtils.putPreference(ChooseTestAddressActivity.this, "offLine", binding.chooseOfflineEdit.getText().toString());
                // The offline edit box has no separate label. The box itself is rewritten with the
                // stored value, so it reflects what was saved.
                binding.chooseOfflineEdit.setText((String) SPUtils.getPreference(ChooseTestAddressActivity.this, "offLine", "0"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // 列表点击选择地址
        binding.chooseTestApiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 点击选择的地址
                SPUtils.putPreference(ChooseTestAddressActivity.this, "apiUrl", apiUrls.get(i));
                binding.chooseTestApi.setText("api地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "apiUrl", apiDefaultUrl));
                binding.chooseTestApiEdit.setText((String) SPUtils.getPreference(ChooseTestAddressActivity.this, "apiUrl", apiDefaultUrl));
                Toast.makeText(ChooseTestAddressActivity.this, "api地址已经选择" + apiUrls.get(i), Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        // Same pattern as the api list, using cashUrls and the "cashUrl" key.
        binding.chooseTestCashapiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 点击选择的地址
                SPUtils.putPreference(ChooseTestAddressActivity.this, "cashUrl", cashUrls.get(i));
                binding.chooseTestCashapi.setText("取现金后台地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "cashUrl", cashDefaultUrl));
                binding.chooseTestCashapiEdit.setText((String) SPUtils.getPreference(ChooseTestAddressActivity.this, "cashUrl", cashDefaultUrl));
                Toast.makeText(ChooseTestAddressActivity.this, "取现金后台地址已经选择" + cashUrls.get(i), Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        // Same pattern, using pointUrls and the "pointUrl" key.
        binding.chooseTestPointapiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 点击选择的地址
                SPUtils.putPreference(ChooseTestAddressActivity.this, "pointUrl", pointUrls.get(i));
                binding.chooseTestPointapi.setText("积分后台地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "pointUrl", pointDefaultUrl));
                binding.chooseTestPointapiEdit.setText((String) SPUtils.getPreference(ChooseTestAddressActivity.this, "pointUrl", pointDefaultUrl));
                Toast.makeText(ChooseTestAddressActivity.this, "积分后台地址已经选择" + pointUrls.get(i), Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        // Same pattern, using publicUrls and the "publicUrl" key.
        binding.chooseTestPublicApiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 点击选择的地址
                SPUtils.putPreference(ChooseTestAddressActivity.this, "publicUrl", publicUrls.get(i));
                binding.chooseTestPublicapi.setText("公共新后台地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "publicUrl", publicDefaultUrl));
                binding.chooseTestPublicapiEdit.setText((String) SPUtils.getPreference(ChooseTestAddressActivity.this, "publicUrl", publicDefaultUrl));
                Toast.makeText(ChooseTestAddressActivity.this, "公共新后台地址已经选择" + publicUrls.get(i), Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        // Same pattern, using creditUrls. It stores a path suffix rather than a full address.
        binding.chooseTestCreditList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 点击选择的地址
                SPUtils.putPreference(ChooseTestAddressActivity.this, "creditUrl", creditUrls.get(i));
                binding.chooseTestCredit.setText("授信后缀地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "creditUrl", creditDefaultUrl));
                binding.chooseTestCreditEdit.setText((String) SPUtils.getPreference(ChooseTestAddressActivity.this, "creditUrl", creditDefaultUrl));
                Toast.makeText(ChooseTestAddressActivity.this, "授信后缀地址已经选择" + creditUrls.get(i), Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        // Same pattern, using wxUrls and the "wxUrl" key.
        binding.chooseTestWxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 点击选择的地址
                SPUtils.putPreference(ChooseTestAddressActivity.this, "wxUrl", wxUrls.get(i));
                binding.chooseTestWx.setText("h5前端页面地址：" + (String) SPUtils.getPreference(ChooseTestAddressActivity.this, "wxUrl", wxDefaultUrl));
                binding.chooseTestWxEdit.setText((String) SPUtils.getPreference(ChooseTestAddressActivity.this, "wxUrl", wxDefaultUrl));
                Toast.makeText(ChooseTestAddressActivity.this, "h5前端页面地址已经选择" + wxUrls.get(i), Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        // 设置列表
        apiUrls.add("https://wxtest.example/apiUrl");
        apiUrls.add("http://wxapitest.example");
        apiUrls.add("http://203.0.113.1:7000");
        apiUrls.add("http://203.0.113.1:7010");
        apiUrls.add("http://203.0.113.1:7020");
        apiUrls.add("http://203.0.113.1:7030");
        apiUrls.add("http://203.0.113.1:7040");
        apiUrls.add("http://203.0.113.1:7060");
        apiUrls.add("http://203.0.113.1:7070");
        apiUrls.add("http://203.0.113.1:7080");
        apiUrls.add("http://203.0.113.1:7011");
        apiUrls.add("http://203.0.113.2:7000");
        apiUrls.add("http://203.0.113.3:7012");
        apiUrls.add("http://203.0.113.3:9012");
        apiUrls.add("http://203.0.113.1:7070");
        apiUrls.add("http://203.0.113.1:7080");
        apiUrls.add("http://203.0.113.1:7090");
        apiUrls.add("http://203.0.113.1:7200");
        apiUrls.add("http://203.0.113.1:7210");
        apiUrls.add("http://10.3.50.159:81");

        // 设置后台cash地址列表
        cashUrls.add("https://cashtest.example");
        cashUrls.add("http://203.0.113.4:9020");
        cashUrls.add("http://10.45.137.114:9020");
        cashUrls.add("http://203.0.113.2:7001");
        cashUrls.add("http://203.0.113.4:9040");
        cashUrls.add("http://203.0.113.4:9060");

        // 设置积分后台地址列表
        pointUrls.add("https://onecardyingxiaotest.example");
        pointUrls.add("http://203.0.113.5:9500");

        // 公共新后台
        publicUrls.add("https://wxtest.example/apiUrlPubapi");
        publicUrls.add("http://203.0.113.1:7000");

        // Credit presets hold path suffixes. The second one equals creditDefaultUrl.
        creditUrls.add("credit/quota?fromModule=wk_android");
        creditUrls.add("credit-test/quota?fromModule=wk_android");

        // H5 presets. The first entry matches wxDefaultUrl; the entries that follow use plain
        // http.
        wxUrls.add("https://wxtest.example/h5/");
        wxUrls.add("http://wxtest.example/h5/");
        wxUrls.add("http://wxtest.example/h6/");
        wxUrls.add("http://wxtest.example/h7/");
        wxUrls.add("http://wxtest.example/h8/");
        wxUrls.add("http://wxtest.example/h9/");
        wxUrls.add("http://wxtest.example/h10/");
        wxUrls.add("http://wxtest.example/h11/");
        wxUrls.add("http://wxtest.example/h12/");
        wxUrls.add("http://wxtest.example/h13/");
        wxUrls.add("http://wxtest.example/h14/");
        wxUrls.add("http://wxtest.example/h17/");
        wxUrls.add("http://wxtest.example/h18/");
        wxUrls.add("http://wxtest.example/h19/");
        wxUrls.add("http://wxtest.example/h21/");
        wxUrls.add("http://wxtest.example/h22/");
        wxUrls.add("http://wxtest.example/h23/");
        wxUrls.add("http://wxtest.example/h24/");
        wxUrls.add("http://wxtest.example/h25/");
        wxUrls.add("http://wxtest.example/h26/");
        wxUrls.add("http://wxtest.example/h29/");
        wxUrls.add("http://wxtest.example/h30/");
        wxUrls.add("http://10.3.37.156:8090/");
        wxUrls.add("http://10.3.44.253:8090/");
        wxUrls.add("http://10.3.45.1:8080/");

        // Called only after every list is filled. Because the adapters keep a reference to these
        // lists, rows added earlier appear once the ListViews lay out.
        refreshAdapters();

        // 将scrollview滚动到第一个位置
        binding.chooseTestScroll.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.chooseTestScroll.scrollTo(0, 0);
                binding.chooseTestScroll.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning true lets the current frame draw, with the new scroll position
                // applied.
                return true;
            }
        });
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapters() {
        // On the first call the adapter is created and attached to its ListView. On any later call
        // the list is swapped and notifyDataSetChanged makes the ListView rebuild its rows. The
        // only caller here is initParams, so just the creation branch runs.
        if (apiAdapter == null) {
            apiAdapter = new MyAdapter(this, apiUrls);
            binding.chooseTestApiList.setAdapter(apiAdapter);
        } else {
            apiAdapter.setItems(apiUrls);
            apiAdapter.notifyDataSetChanged();
        }

        // Same create-or-refresh choice for the cash list.
        if (cashAdapter == null) {
            cashAdapter = new MyAdapter(this, cashUrls);
            binding.chooseTestCashapiList.setAdapter(cashAdapter);
        } else {
            cashAdapter.setItems(cashUrls);
            cashAdapter.notifyDataSetChanged();
        }

        // Same create-or-refresh choice for the point list.
        if (pointAdapter == null) {
            pointAdapter = new MyAdapter(this, pointUrls);
            binding.chooseTestPointapiList.setAdapter(pointAdapter);
        } else {
            pointAdapter.setItems(pointUrls);
            pointAdapter.notifyDataSetChanged();
        }

        // Same create-or-refresh choice for the public list.
        if (publicAdapter == null) {
            publicAdapter = new MyAdapter(this, publicUrls);
            binding.chooseTestPublicApiList.setAdapter(publicAdapter);
        } else {
            publicAdapter.setItems(publicUrls);
            publicAdapter.notifyDataSetChanged();
        }

        // Same create-or-refresh choice for the credit list.
        if (creditAdapter == null) {
            creditAdapter = new MyAdapter(this, creditUrls);
            binding.chooseTestCreditList.setAdapter(creditAdapter);
        } else {
            creditAdapter.setItems(creditUrls);
            creditAdapter.notifyDataSetChanged();
        }

        // Same create-or-refresh choice for the h5 list.
        if (wxAdapter == null) {
            wxAdapter = new MyAdapter(this, wxUrls);
            binding.chooseTestWxList.setAdapter(wxAdapter);
        } else {
            wxAdapter.setItems(apiUrls);
            wxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows each string of its list as one text row. It keeps the list by reference, so changes to
     * the list show up after notifyDataSetChanged without calling setItems.
     */
    private class MyAdapter extends BaseAdapter {
        private List<String> items;
        private Context context;

        /**
         * Both arguments are kept as given. The context is used only to inflate row views in
         * getView.
         */
        public MyAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * 设置items
         *
         * @param items
         */
        private void setItems(List<String> items) {
            // Only replaces the reference. The caller must call notifyDataSetChanged afterwards,
            // as refreshAdapters does, or the ListView keeps drawing from the old row count.
            this.items = items;
        }

        @Override
        public int getCount() {
            // The row count comes straight from the list size, so the list must not be null. Every
            // list passed in here is created non-null at field declaration.
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            // Always returns null. The click handlers in initParams take their values from the
            // activity's lists by position, so they do not depend on this method.
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id, so ids change when rows are inserted or removed.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Follows the view-holder pattern: a new row is inflated once and its TextView is
            // cached in the view's tag. A recycled row gets its TextView back from the tag instead
            // of calling findViewById again.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_test_address, null);
                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.item_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The text is set on every call, including for recycled rows, so a reused view never
            // shows a string from its earlier position.
            holder.textView.setText(items.get(i));

            return convertView;
        }

        /**
         * Holds the row's TextView between getView calls through the row view's tag.
         */
        public class ViewHolder {
            TextView textView;
        }
    }
}
