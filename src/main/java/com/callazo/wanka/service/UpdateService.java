/*
 * Downloads an APK from a URL given in the start intent into a file prepared by UpdateUtil,
 * showing an ongoing notification with a custom progress layout. It then opens the package
 * installer or swaps in a failure notification. onStartCommand reads the name and URL, checks
 * storage, posts the notification and starts a worker thread. That thread writes the file and
 * sends the result to a main-thread Handler, which either installs or reports failure and then
 * stops the service. showDownloadNotification must run before the download, because updateProgress
 * and the Handler use the builder, notification and manager it sets.
 */
package com.callazo.wanka.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.callazo.wanka.R;
import com.callazo.wanka.utils.NotificationUtil;
import com.callazo.wanka.utils.UpdateUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {


    private RemoteViews remoteViews;
    private Notification.Builder notificationBuilder;
    private Notification notification;
    private String appName = "万卡";
    private NotificationManager notificationManager;
    /**
     * Static, so a start with a null intent reuses the URL from an earlier start.
     */
    private static String downloadUrl = "";

    /**
     * Created with no Looper argument, so it is bound to the thread that builds the service and
     * runs the notification and install steps there. what 1 means success; 0 means failure.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reuses the same notify id, so the failure text replaces the progress
                // notification. AUTO_CANCEL replaces the ongoing flag, so the user can dismiss it,
                // and the null content intent means tapping does nothing.
                case 0:
                    notificationBuilder.setContentTitle( appName );
                    notificationBuilder.setContentText( getString( R.string.down_fail ) );
                    notificationBuilder.setContentIntent( null );
                    notification = notificationBuilder.getNotification();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify( R.layout.notification_item, notification );
                    PushAutoTrackHelper.onNotify(notificationManager,R.layout.notification_item,notification );

                    stopSelf();
                    break;

                case 1:
                    installApk();
                    stopSelf();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand( this, intent, flags, startId );
        if (intent != null) {
            appName = intent.getStringExtra( "Key_App_Name" );
            downloadUrl = intent.getStringExtra( "Key_Down_Url" );
        }
        // Must run before storageReady is read and before apkFile is used by the download and the
        // install.
        UpdateUtil.prepareUpdateFile( this, appName );
        if (UpdateUtil.storageReady) {
            showDownloadNotification();
            startDownload();
        } else {
            Toast.makeText( this, R.string.insert_card, Toast.LENGTH_SHORT ).show();
            stopSelf();
        }
        return super.onStartCommand( intent, flags, startId );
    }


    private void installApk() {

        // A file Uri with the APK MIME type lets ACTION_VIEW open the installer. NEW_TASK is
        // needed because the activity is started from a service.
        Uri uri = Uri.fromFile( UpdateUtil.apkFile );
        Intent intent = new Intent( Intent.ACTION_VIEW );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.setDataAndType( uri, "application/vnd.android.package-archive" );
        startActivity( intent );

    }

    /**
     * Called from the download thread. It re-posts under the same id, so the percent text and bar
     * update in place.
     */
    private void updateProgress(int progress) {

        remoteViews.setTextViewText( R.id.notificationPercent, progress + "%" );
        remoteViews.setProgressBar( R.id.notificationProgress, 100, progress, false );
        notification.contentView = remoteViews;
        notificationManager.notify( R.layout.notification_item, notification );
        PushAutoTrackHelper.onNotify(notificationManager,R.layout.notification_item,notification );
    }

    private class DownLoadThread extends Thread {

        @Override
        public void run() {
            // A fresh Message has what 0, so any result that is not set to 1 goes down the failure
            // path.
            Message message = new Message();
            try {
                long downloadSize = downloadFile( downloadUrl, UpdateUtil.apkFile.toString() );
                // A size of 0 (a 404 or an empty body) leaves what at 0 and shows the failure
                // notification.
                if (downloadSize > 0) {
                    message.what = 1;
                }
                handler.sendMessage( message );
            } catch (Exception e) {
                e.printStackTrace();
                message.what = 0;
                handler.sendMessage( message );
            }
        }
    }

    public void showDownloadNotification() {

        notificationBuilder = new Notification.Builder( this )
                .setSmallIcon( R.mipmap.ic_launcher )
                .setContentText( getString( R.string.is_downing ) );

        notification = notificationBuilder.getNotification();
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away while the download
        // runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        remoteViews = new RemoteViews( getPackageName(), R.layout.notification_item );
        // Text colour follows whether the notification background is dark, so the title and
        // percent stay readable.
        remoteViews.setInt( R.id.notificationTitle, "setTextColor", NotificationUtil.isDarkBackground( UpdateService.this ) ? Color.WHITE : Color.BLACK );
        remoteViews.setInt( R.id.notificationPercent, "setTextColor", NotificationUtil.isDarkBackground( UpdateService.this ) ? Color.WHITE : Color.BLACK );
        remoteViews.setTextViewText( R.id.notificationTitle, appName + getString( R.string.is_downing ) );
        remoteViews.setTextViewText( R.id.notificationPercent, "0%" );
        remoteViews.setProgressBar( R.id.notificationProgress, 100, 0, false );
        remoteViews.setImageViewResource( R.id.notificationImage, R.mipmap.ic_launcher );
        notification.contentView = remoteViews;

        // The manager is obtained only here, which is why this method must run before
        // updateProgress or the Handler.
        notificationManager = (NotificationManager) getSystemService( NOTIFICATION_SERVICE );
        notificationManager.notify( R.layout.notification_item, notification );
        PushAutoTrackHelper.onNotify(notificationManager,R.layout.notification_item,notification );
    }

    // 下载apk
    public void startDownload() {
        new DownLoadThread().start();
    }

    /**
     * 下载文件
     *
     * @param urlStr
     * @param path
     */
    public long downloadFile(String urlStr, String path) throws Exception {
        // 建立链接
        URL url = new URL( urlStr );
        // 创建httpURLConnection链接对象
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect and read each time out after 10 s. The exception reaches DownLoadThread, which
        // reports failure.
        httpURLConnection.setConnectTimeout( 10 * 1000 );
        httpURLConnection.setReadTimeout( 10 * 1000 );
        // 得到文件大小
        int contentLength = httpURLConnection.getContentLength();
        if (httpURLConnection.getResponseCode() == 404) {
            // The toast is posted to the Handler's thread because this method runs on the worker
            // thread.
            handler.post( () -> Toast.makeText( this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT ).show() );
            return 0;
        } else {
            InputStream is = httpURLConnection.getInputStream();
            // Passing false truncates any earlier file at this path.
            OutputStream fileOutputStream = new FileOutputStream( path, false);// true表示追加数据
            byte[] buf = new byte[1024];// 临时存放数据
            int progress = 0, lastProgress = 0;
            int ch = -1;
            try {
                while ((ch = is.read( buf )) != -1) {
                    fileOutputStream.write( buf, 0, ch );
                    progress += ch;
                    // lastProgress moves up by at most one percent per 1024-byte read, and 100L
                    // keeps the product in long range for large files. With contentLength 2000,
                    // the first read of 1024 gives 51 - 1 = 50 >= 0, so the bar shows 1%, and the
                    // next read gives 100 - 1 = 99 >= 1, so it shows 2%.
                    if (((progress * 100L / contentLength) - 1) >= lastProgress) {
                        lastProgress++;
                        // 更新进度条
                        updateProgress( lastProgress );
                    }
                }
            } finally {
                // Closes the file even when a read or write throws; the exception still reaches
                // the thread.
                fileOutputStream.close();
            }
            // Forces 100% after the loop, since the one-step counter usually lags the bytes
            // actually read.
            updateProgress( 100 );
            // 关闭资源
            httpURLConnection.disconnect();
            is.close();

            // Returns the total bytes written, which the thread treats as success only when above
            // 0.
            return progress;

        }
    }
}
