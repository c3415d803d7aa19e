/*
 * Uses the WeChat Open SDK to ask the user to authorise a subscription message and hands a result
 * back to the H5 bridge as JSON. intApp loads the app id and secret into static fields,
 * initOnCreate registers an IWXAPI with that id, and subscribeMsgReq sends the request and stores
 * the caller's callback in a static field. subcribeMsg parses a key=value string, takes the openid
 * from it and delivers it with the channel key, once, to that stored callback.
 */
package com.callazo.wanka.h5.jsbridge.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.SmsSubscribeResp;
import com.callazo.wanka.utils.AppUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatUtils {
    /**
     * Null until initOnCreate; subscribeMsgReq dereferences it, so initOnCreate must run on the
     * same instance first.
     */
    IWXAPI api = null;

    private static String APP_ID;

    private static String WCHAT_SECRET;

    public static WeChatUtils build() {
        return new WeChatUtils();
    }

    /**
     * Must run before initOnCreate, which registers with APP_ID; both values are static and shared
     * by every instance.
     */
    public static void intApp(Context context) {
        APP_ID = (String) AppUtil.getConfigValue(context,"WCHAT_APPID");
        WCHAT_SECRET = (String) AppUtil.getConfigValue(context,"WCHAT_SECRET");
    }


    public void initOnCreate(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        Log.d("initOnCreate","isRegisterApp:"+api.registerApp(APP_ID));
    }

    /**
     * Static, so only the latest pending callback from any instance is kept.
     */
    private static SubscribeCallBack callBack;

    public interface SubscribeCallBack {
        public void handSubscribe(String resp);
    }

    public void subscribeMsgReq(Context context, SubscribeCallBack subscribeCallBack) {
        //判断是否已安装微信
        if (api.isWXAppInstalled()) {
            // Stored only when WeChat is installed; otherwise a toast is shown and the new
            // callback is not stored.
            callBack = subscribeCallBack;
            SubscribeMessage.Req subscribeMessage = new SubscribeMessage.Req();
            subscribeMessage.scene = 1000;                            //订阅场景值
            subscribeMessage.templateID = (String) AppUtil.getConfigValue(context,"WCHAT_TEMPLETE_ID");   //向用户申请的模板消息id
            //提交请求，申请用户授权
            Log.d("subscribeMsgReq","isSendReq:"+api.sendReq(subscribeMessage));

        } else {
            ToastUtils.showToast("请您先安装微信！");
        }
    }


    public static void subcribeMsg(Context context, String id, String content) {

        String open_id ="";
        JSONObject content_data_object = new JSONObject();
        // Only JSONException is caught; a null content fails at split and leaves the method before
        // the callback runs.
        try{
            JSONObject content_value_object = new JSONObject();
            // For example, "openid=o1&template_id=t1" sets touser and open_id to "o1". A value
            // holding '=' splits into more than two parts and is skipped, as is "openid=", since
            // split drops the trailing empty string.
            String[] strArrays = content.split("&");
            for (int i = 0; i < strArrays.length; i++) {
                content_data_object.put("title","信用中心");
                String[] temp = strArrays[i].split("=");
                if(temp!=null&&temp.length==2){
                    if(TextUtils.equals("openid",temp[0])){
                        content_data_object.put("touser",temp[1]);
                        open_id = temp[1];
                    }
                    if(TextUtils.equals("template_id",temp[0])){
                        content_data_object.put("template_id",temp[1]);
                    }
                    if(TextUtils.equals("scene",temp[0])){
                        content_data_object.put("scene",temp[1]);
                    }
                    if(TextUtils.equals("openid",temp[0])){
                        content_data_object.put("touser",temp[1]);
                    }

                }

            }
            content_value_object.put("value"," 您的信息已入库评估，请关注【小鱼福卡优选】公众号，使用【信用中心】功能进行查询。（内含攻略）");
            content_value_object.put("color","#F27473");
            JSONObject content_value_object_parent = new JSONObject();
            content_value_object_parent.put("content",content_value_object);
            content_data_object.put("data",content_value_object_parent);

        }catch (JSONException e){
            e.printStackTrace();
        }
        // Built even after a JSONException, with whatever openid was read before it; open_id stays
        // empty if none was found.
        SmsSubscribeResp smsSubscribeResp = new SmsSubscribeResp();
        smsSubscribeResp.openId = open_id;
        smsSubscribeResp.proId = AppUtil.getChannelKey();
        String json = JsUtils.toH5Json(smsSubscribeResp);
        // Read and cleared before the call, so the callback fires at most once per stored request
        // and a later call with no new request delivers nothing.
        SubscribeCallBack delivered = callBack;
        callBack = null;
        if (delivered != null){
            delivered.handSubscribe(json);
        }
    }
}
