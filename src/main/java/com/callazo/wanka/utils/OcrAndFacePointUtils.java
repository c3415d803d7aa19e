/*
 * Sends result records to the server without waiting for a reply. Each method fills a string map
 * with the account and cert IDs from UserBaseInfo, the channel key from AppUtil, a fixed source of
 * "0" and the caller's values. It then posts the map as a form with contentType 1 and no callback.
 * reportOcrError posts to faceErrorNotifyUrl and swaps "" in for null IDs; reportOcrResult posts
 * to ocrErrorNotifyUrl, passes the IDs through as they are and adds attachment and requestId
 * fields.
 */
package com.callazo.wanka.utils;

import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.url.WankaApiUrls;

import java.util.HashMap;
import java.util.Map;

public class OcrAndFacePointUtils {

    /**
     * 上报系统失败
     * @param mobile
     * @param vender
     * @param transNo
     * @param errorCode
     * @param message
     * @param venderCode
     * @param venderMsg
     * @param venderResult
     * @param nodeType
     */
    public static void reportOcrError(String mobile,String vender,String transNo,String errorCode,String message,String venderCode,String venderMsg,String venderResult,String nodeType){
        Map<String, String> map=new HashMap<>();
        // A null account or cert ID becomes "", so the form still carries the key.
        map.put("accountID", UserBaseInfo.getInstance().accountId==null?"":UserBaseInfo.getInstance().accountId);
        map.put("mobile", mobile);
        map.put("certId", UserBaseInfo.getInstance().certId==null?"":UserBaseInfo.getInstance().certId);
        map.put("source", "0");
        map.put("proid", AppUtil.getChannelKey());
        map.put("vender", vender);
        map.put("transNo", transNo);
        map.put("errorCode", errorCode);
        map.put("message", message);
        map.put("venderCode", venderCode);
        map.put("venderMsg", venderMsg);
        map.put("venderResult", venderResult);
        map.put("nodeType", nodeType);
        // No callback is passed, so nothing here handles the response or a network error.
        CustomOkHttpUtils
                .postFormBuilder(WankaApiUrls.faceErrorNotifyUrl, "")
                .params(map)
                .contentType(1)
                .build()
                .execute(null);
    }

    /**
     * 上报OCR身份证上传失败记录
     * @param mobile
     * @param vender
     * @param transNo
     * @param attachType
     * @param attachUrlFont
     * @param attachUrlBack
     * @param errorCode
     * @param message
     * @param venderCode
     * @param venderMsg
     * @param venderResult
     * @param nodeType
     * @param requestId
     */
    public static void reportOcrResult(String mobile, String vender, String transNo, String attachType, String attachUrlFont
        , String attachUrlBack, String errorCode, String message, String venderCode, String venderMsg, String venderResult
        , String nodeType, String requestId) {
        Map<String, String> map=new HashMap<>();
        // Unlike reportOcrError, a null account or cert ID is put into the map as null.
        map.put("accountID", UserBaseInfo.getInstance().accountId);
        map.put("mobile", mobile);
        map.put("certId", UserBaseInfo.getInstance().certId);
        map.put("source", "0");
        map.put("proid", AppUtil.getChannelKey());
        map.put("vender", vender);
        map.put("transNo", transNo);
        map.put("attachType", attachType);
        map.put("attachUrlFont", attachUrlFont);
        map.put("attachUrlBack",attachUrlBack);
        map.put("errorCode", errorCode);
        map.put("message", message);
        map.put("venderCode", venderCode);
        map.put("venderMsg", venderMsg);
        map.put("venderResult",venderResult);
        map.put("nodeType", nodeType);
        map.put("requestId",requestId);

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.ocrErrorNotifyUrl, "")
                .params(map)
                .contentType(1)
                .build()
                .execute(null);
    }
}
