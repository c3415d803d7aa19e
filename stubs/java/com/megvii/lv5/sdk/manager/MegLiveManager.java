// Stand-in for the Megvii FaceID liveness SDK (MegLive v5): the entry point that runs a liveness check.
package com.megvii.lv5.sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Plain device stand-in for the liveness check. The camera's face is the image that the system
 * property {@value #FACE_PROPERTY} names; the check saves it as the liveness file
 * ({@code <files dir>/livenessFile/liveness_file.megvii}) and takes its verdict from the side
 * file {@code <image>.json} beside it: {@code {"errorCode": 1000, "errorMessage": "..."}}
 * (1000 = live person).
 *
 * <p>No biz token gives {@value #CODE_NO_BIZ_TOKEN}, no face image {@value #CODE_NO_FACE}, no
 * usable side file {@value #CODE_NO_VERDICT}. Callbacks come on the main thread, after the call
 * returns.
 */
public class MegLiveManager {

    public static final String FACE_PROPERTY = "meglive.face";

    static final int CODE_SUCCESS = 1000;
    static final int CODE_NO_BIZ_TOKEN = 3001;
    static final int CODE_NO_FACE = 3002;
    static final int CODE_NO_VERDICT = 3003;

    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MegLiveManager() {
    }

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void startDetect(Context context, MegLiveDetectConfig config, MegLiveDetectListener listener) {
        Context appContext = context.getApplicationContext();
        mainHandler.post(() -> detect(appContext, config, listener));
    }

    private void detect(Context context, MegLiveDetectConfig config, MegLiveDetectListener listener) {
        String bizToken = config.getBizToken();
        if (TextUtils.isEmpty(bizToken)) {
            listener.onPreDetectFinish(CODE_NO_BIZ_TOKEN, "bizToken为空");
            listener.onDetectFinish(CODE_NO_BIZ_TOKEN, "bizToken为空", bizToken);
            return;
        }
        listener.onPreDetectFinish(CODE_SUCCESS, "SUCCESS");

        String facePath = System.getProperty(FACE_PROPERTY);
        File face = TextUtils.isEmpty(facePath) ? null : new File(facePath);
        if (face == null || !face.isFile()) {
            listener.onDetectFinish(CODE_NO_FACE, "未检测到人脸", bizToken);
            return;
        }
        JSONObject verdict;
        try {
            verdict = new JSONObject(new String(Files.readAllBytes(new File(face.getPath() + ".json").toPath()),
                    StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            listener.onDetectFinish(CODE_NO_VERDICT, "活体检测失败", bizToken);
            return;
        }

        File livenessFile = new File(new File(context.getFilesDir(), "livenessFile"), "liveness_file.megvii");
        try {
            livenessFile.getParentFile().mkdirs();
            Files.copy(face.toPath(), livenessFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onDetectFinish(CODE_NO_VERDICT, "活体数据保存失败", bizToken);
            return;
        }
        MegliveLocalFileInfo fileInfo = new MegliveLocalFileInfo();
        fileInfo.setFilePath(livenessFile.getAbsolutePath());
        listener.onLivenessLocalFileCallBack(fileInfo);
        listener.onLivenessFileCallback(livenessFile.getAbsolutePath());

        listener.onDetectFinish(verdict.optInt("errorCode", CODE_NO_VERDICT),
                verdict.optString("errorMessage"), bizToken);
    }
}
