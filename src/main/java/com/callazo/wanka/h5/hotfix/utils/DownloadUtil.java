package com.callazo.wanka.h5.hotfix.utils;

import android.content.Context;
import android.text.TextUtils;

import com.callazo.wanka.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads H5 packages into the app's storage. Each download runs on {@link ThreadPoolUtils}'s
 * worker thread, and the listener is called on that thread.
 */
public class DownloadUtil {

    private static final String TAG = "DownloadUtil";

    private static OkHttpClient client;

    public interface OnDownloadListener {
        /** The file is complete and, when an md5 was given, matches it. */
        void onDownloadSuccess(File file);

        /** @param progress percent of the file received so far, 0-100 */
        void onDownloading(int progress);

        /** Nothing usable was saved: the request failed or the file did not match its md5. */
        void onDownloadFailed(String msg);
    }

    /**
     * @return the app's own storage directory, the parent of the download and unzip directories
     */
    public static File getParentFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Fetches url into saveFilePath. When md5 is given, the saved file's MD5 (hex, any case) must
     * equal it, or the file is deleted and the download fails.
     */
    public static void download(final String url, final String saveFilePath, final String md5,
                                final OnDownloadListener listener) {
        ThreadPoolUtils.getInstance().executor(new Runnable() {
            @Override
            public void run() {
                File file = new File(saveFilePath);
                try {
                    save(url, file, listener);
                } catch (IOException e) {
                    LogUtil.logErrorWithTag(TAG, "download failed: " + url + " " + e.getMessage());
                    file.delete();
                    listener.onDownloadFailed("下载失败");
                    return;
                }
                if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(fileMd5(file))) {
                    LogUtil.logErrorWithTag(TAG, "md5 mismatch: " + url);
                    file.delete();
                    listener.onDownloadFailed("文件校验失败");
                    return;
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static void save(String url, File file, OnDownloadListener listener) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long received = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    received += len;
                    if (total > 0) {
                        int progress = (int) (received * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.onDownloading(progress);
                        }
                    }
                }
            }
        }
    }

    private static String fileMd5(File file) {
        MessageDigest digest = MD5Util.md5();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (IOException e) {
            return "";
        }
        return MD5Util.toHex(digest.digest());
    }
}
