/*
 * Handles JPush broadcasts in two ways. When a notification is opened, it forwards the broadcast
 * extras to SplashActivity in a new task and reports the open back to JPush. When a custom message
 * arrives, it plays a short sound at most once per second and parses the JSON extras into
 * PushParams, logging those that ask for an alert on the native index page. The sound pool and the
 * last-message time are static, so they last across receiver instances for the life of the
 * process.
 */
package com.callazo.wanka.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.callazo.wanka.R;
import com.callazo.wanka.model.bean.PushParams;
import com.callazo.wanka.ui.activity.SplashActivity;
import com.callazo.wanka.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class MessageReceiver extends BroadcastReceiver {

    //上次收到极光推送的时间
    private static long lastMessageTime;

    //播放push提示音的音频类
    private static SoundPool soundPool;

    /**
     * Builds a single-stream SoundPool on the first call and keeps it. It then loads the raw sound
     * and plays it from the load-complete callback, because a sample can only be played once
     * loading finishes. Each call loads the sample again and replaces the listener.
     */
    private void playPushSound(Context context) {
        try {
            if (soundPool == null) {

                //创建音频属性
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                // With one stream allowed, only one copy of the sound can play at a time.
                soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
            }

            //load() 参数说明：
            // 参数1:Context
            // 参数2:音频源的ID,也可以是音频的绝对路径
            // 参数3:音频的优先级
            final int soundId = soundPool.load(context, R.raw.push, 1);

            // The callback plays the soundId returned by this call's load, not the sampleId it is
            // handed.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Playback uses full volume on both channels, priority 0, no loop and normal
                    // rate.
                    if (status == 0) {//status不为0说明没有加载成功
                        // 参数1:需要播放音频的id
                        // 参数2:左声道的音量(0~1)
                        // 参数3:右声道的音量
                        // 参数4:音频的优先级
                        // 参数5:如果设置为0就不循环播放,设置为-1会循环播放,最大可以设置为n,加1,就播放n+1次
                        // 参数6:播放速率0.5~2.0,如果为1为正常速率
                        // 返回值:当前播放的streamId播放的id(一个int值)
                        soundPool.play(soundId, 1, 1, 0, 0, 1);
                    }
                }
            });

        } catch (Exception e) {
            // Any failure here is only printed, so message handling in onReceive carries on
            // without sound.
            e.printStackTrace();
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics hook sees every broadcast before the action is checked.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.logDebugWithTag("MessageReceiver", " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            LogUtil.logDebugWithTag("MessageReceiver", "message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.logDebugWithTag("MessageReceiver", "extras : " + extras);
            // The activity gets both the whole bundle and the raw extras JSON under the key
            // "extras". FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
            // activity.
            Intent i = new Intent(context, SplashActivity.class);
            i.putExtras(bundle);
            i.putExtra("extras", extras);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);//打开自定义的Activity
            context.startActivity(i);
            //上报点击事件
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

            //自定义提示音，1秒内最多播放一次
            long nowMills = System.currentTimeMillis();
            // lastMessageTime only moves when a sound plays. For messages at 5000, 5500 and 6100
            // ms, the first plays, the second is skipped (a 500 ms gap) and the third plays (1100
            // ms since 5000).
            if ((nowMills - lastMessageTime) > 1000) {
                lastMessageTime = nowMills;
                //播放自定义提示音
                playPushSound(context);
            }
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extrasB = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extrasB)) {
                // The null check covers extras that parse to a JSON null.
                PushParams pushParams = new Gson().fromJson(extrasB, PushParams.class);
                if (pushParams == null) {
                    return;
                }
                String linkType = pushParams.getPageType();
                String linkUrl = pushParams.getLinkUrl();
                String category = pushParams.getCategory();//弹框类型的push消息
                // Logging happens only when category is "alert", page type is "native" and link
                // URL is "index"; every other combination does nothing.
                if (!TextUtils.isEmpty(category) && "alert".equals(category)) {
                    if (!TextUtils.isEmpty(linkType) && "native".equals(linkType)) {
                        if (!TextUtils.isEmpty(linkUrl) && "index".equals(linkUrl)) {
                            LogUtil.logDebugWithTag("MessageReceiver","alertExtra : " + extrasB);
                        }
                    }
                }
            }
        }

    }


}
