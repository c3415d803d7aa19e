/*
 * Drives WeChat subscribe-message, payment and mini-program flows through static state shared by
 * every instance: the app id and secret from config, one IWXAPI, and a pending callback per flow.
 * loadConfig must run before registerApp2, and registerApp2 before any instance method or entry
 * activity uses api. For subscription, requestSubscribe stores its callback and sends the request;
 * WeChat returns through WXEntryActivity, which calls requestAccessToken, which then calls
 * sendSubscribeMessage, and that hands the result to the stored callback once. For payment, pay
 * stores its callback and WXPayEntryActivity later reports the result through notifyPayResult.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.callazo.wanka.event.SmsSubscribe;
import com.callazo.wanka.event.WXPayEvent;
import com.callazo.wanka.model.Interaction;
import com.callazo.wanka.model.WChatAccessToken;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeWChatMsgUtils{
    /**
     * Filled by loadConfig; null until then, so a request built before it sends a null appid.
     */
    private static String appId;
    private static String appSecret;
    /**
     * Holds the pending subscribe callback between requestSubscribe and sendSubscribeMessage,
     * which clears it.
     */
    private static SubscribeCallBack subscribeCallBack;
    /**
     * Set by pay and not cleared, so a later pay result still reaches the last callback
     * registered.
     */
    private static WXPayCallBack payCallBack;
    private static WXLaunchMiniProgramCallBack launchMiniProgramCallBack;

    /**
     * Returns a fresh object on each call; since all fields are static, every instance shares the
     * same api and callbacks.
     */
    public static SubscribeWChatMsgUtils getInstance( ){
        return new SubscribeWChatMsgUtils();
    }
    public static void notifyMiniProgramResult(int errCode,String extMsg) {
        // Only a zero error code reaches the callback; other codes are dropped without notice.
        if (errCode == 0 && launchMiniProgramCallBack != null){
            launchMiniProgramCallBack.onLaunchResult(extMsg);
        }
    }

    public static void loadConfig(Context context){
        appId = (String) AppUtil.getConfigValue(context,"WCHAT_APPID");
        appSecret = (String) AppUtil.getConfigValue(context,"WCHAT_SECRET");
    }
    /**
     * Posts a client_credential form to the WeChat token endpoint; the request tag is the caller's
     * simple class name. userInfo is passed through unchanged for sendSubscribeMessage to parse.
     */
    public static void requestAccessToken(final Context context, final String userInfo){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("grant_type","client_credential");
        hashMap.put("appid",appId);
        hashMap.put("secret",appSecret);
        CustomOkHttpUtils.postFormBuilder("https://api.weixin.qq.com/cgi-bin/token",context.getClass().getSimpleName()).params(hashMap).build().execute(
                new GenericsCallback<WChatAccessToken>() {
                    @Override
                    public void onResponse(WChatAccessToken response, int id) {
                        // A null response is ignored; a response without a token shows its errmsg
                        // when one exists.
                        if (response != null){
                            if (!TextUtils.isEmpty(response.getAccess_token())){
                                sendSubscribeMessage(context,response.getAccess_token(),userInfo);
                            }else {
                                if (!TextUtils.isEmpty(response.getErrmsg())){
                                    Toast.makeText(context,response.getErrmsg(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e,int id) {
                        Toast.makeText(context,"网络连接有误，请检查网络连接",Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }
    /**
     * Parses userInfo as '&'-separated key=value pairs. For example
     * "openid=o1&template_id=t1&scene=1000" gives touser "o1", template_id "t1" and scene "1000".
     * A pair is skipped unless the split yields exactly two parts, so "a=b=c" and "a=" are both
     * ignored.
     */
    public static void sendSubscribeMessage(Context context,String accessToken,String userInfo){
        String touser = "";
        JSONObject object = new JSONObject();
        try {
            String[] stateInfoList = userInfo.split("&");
            for (int i = 0; i < stateInfoList.length; i++) {
                object.put("title","信用中心");
                String[] stateMsg = stateInfoList[i].split("=");
                if (stateMsg != null && stateMsg.length == 2){
                    if (TextUtils.equals("openid",stateMsg[0])){
                        object.put("touser",stateMsg[1]);
                        // touser stays empty when no openid pair is found, and that empty value is
                        // sent as openId below.
                        touser = stateMsg[1];
                    }
                    if (TextUtils.equals("template_id",stateMsg[0])){
                        object.put("template_id",stateMsg[1]);
                    }
                    if (TextUtils.equals("scene",stateMsg[0])){
                        object.put("scene",stateMsg[1]);
                    }
                    if (TextUtils.equals("openid",stateMsg[0])){
                        object.put("touser",stateMsg[1]);
                    }
                }
            }
            JSONObject msg = new JSONObject();
            msg.put("value" ,  " 您的信息已入库评估，请关注【示例服务】公众号，使用【信用中心】功能进行查询。（内含攻略）");
            msg.put("color" , "#F27473");
            JSONObject msgdata = new JSONObject();
            msgdata.put ( "content" , msg  );
            object.put("data" , msgdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This separate JSON, holding openId and the channel key, is the only part handed to the
        // callback.
        JSONObject object1 = new JSONObject();
        try {
            object1.put("openId",touser);
            object1.put("proId", AppUtil.getChannelKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SmsSubscribe result = new SmsSubscribe();
        result.setMessage(object1.toString());
        if (subscribeCallBack != null) {
            // The callback is cleared before it runs, so a result is delivered at most once per
            // requestSubscribe, and a callback that calls requestSubscribe again can store a new
            // one.
            SubscribeCallBack callBack = subscribeCallBack;
            subscribeCallBack = null;
            callBack.onSubscribeResult(result);
        }


    }
    /**
     * Wraps the SDK error code string in a WXPayEvent; with no registered callback the result is
     * dropped.
     */
    public static void notifyPayResult(String payResult){

        WXPayEvent payEvent = new WXPayEvent();
        payEvent.setPayResult(payResult);
        if (payCallBack != null) {
            payCallBack.onPayResult(payEvent);
        }
    }


    /**
     * Created by registerApp2 and dereferenced without a null check here and in both
     * WXPayEntryActivity classes, so registration must come first.
     */
    public static IWXAPI api;

    /**
     * 将应用id注册到支付sdk中
     */
    public void registerApp2(Context context){
        //IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(context,appId,true);

        //将应用的appId注册到微信
        boolean isRegisterApp = api.registerApp(appId);
        // Logs whether the SDK accepted the registration; a false result is not acted on.
        Log.d("initOnCreate","isRegisterApp:"+isRegisterApp);
    }
    /**
     * 发送支付请求到微信
     */
    public void sendPayRequest(Interaction data){
        // appId comes from config, while every other field comes from the server-side order in
        // data.
        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = data.getPartnerId();
        payReq.prepayId = data.getPrepayId();
        payReq.packageValue = data.getPackageValue();
        payReq.nonceStr = data.getNonceStr();
        payReq.timeStamp = data.getTimeStamp();
        payReq.sign = data.getSign();
        //向微信发送支付请求
        api.sendReq(payReq);

    }
    public void requestSubscribe(Context context,final SubscribeCallBack subscribeCallBack1){
        //如果客户端安装了微信，返回true，否则返回false
        if(api.isWXAppInstalled()){
            // The callback is stored only when WeChat is installed; otherwise the caller gets a
            // toast and never hears back.
            subscribeCallBack = subscribeCallBack1;
            SubscribeMessage.Req subscribeMsgReq = new SubscribeMessage.Req();
            subscribeMsgReq.scene = 1000;
            // The template id is read from config on every request, not cached like appId.
            subscribeMsgReq.templateID = (String) AppUtil.getConfigValue(context,"WCHAT_TEMPLETE_ID");
            //消息模板id

            boolean isSendReq = api.sendReq(subscribeMsgReq);
            //true为发起订阅
            Log.d("subscribeMsgReq","isSendReq:"+isSendReq);
        }
        else {
            Toast.makeText(context,"请您先安装微信！",Toast.LENGTH_LONG).show();
        }
    }
    public void pay(Context context,final WXPayCallBack payCallBack1, Interaction data){
        //如果客户端安装了微信，返回true，否则返回false
        if(api.isWXAppInstalled()){
            // As with subscribing, the callback is kept only when WeChat is installed.
            payCallBack = payCallBack1;
            sendPayRequest(data);
        }
        else {
            Toast.makeText(context,"请安装微信，安装后可进行支付！",Toast.LENGTH_LONG).show();
        }
    }
    public interface SubscribeCallBack{
        public void onSubscribeResult(SmsSubscribe result);
    }
    public interface WXPayCallBack{
        public void onPayResult(WXPayEvent payResult);
    }
    public interface WXLaunchMiniProgramCallBack{
        public void onLaunchResult(String extMsg);
    }
}
