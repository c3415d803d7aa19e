/*
 * Shows a loading page with a spinning progress indicator while a liveness request is submitted,
 * then waits on callback objects passed to f1.j.a.a. The caller fills the static fields before
 * launch, and isTokenFlow decides which one onCreate reads: tokenInfo or sharedConfig. A back
 * press and a tap on the close area both open the same confirm dialog. Confirming quit records
 * tracking events, reports the cancel through e1 or a1 depending on the flow, and finishes the
 * activity. Tracking events on this page are tagged with trackingId.
 */
package com.evvemex.csg.lv5.sdk.loading;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evvemex.csg.lv5.lib.jni.FaceDelta;
import com.evvemex.csg.lv5.sdk.R;
import com.megvii.liveness.a1;
import com.megvii.liveness.a2;
import com.megvii.liveness.b;
import com.megvii.liveness.b2;
import com.megvii.liveness.c;
import com.megvii.liveness.d;
import com.megvii.liveness.d2;
import com.megvii.liveness.e1;
import com.megvii.liveness.f1;
import com.megvii.liveness.f2;
import com.megvii.liveness.f7;
import com.megvii.liveness.i2;
import com.megvii.liveness.j4;
import com.megvii.liveness.n4;
import com.megvii.liveness.q1;
import com.megvii.liveness.s4;
import com.megvii.liveness.t0;
import com.megvii.liveness.t1;
import com.megvii.liveness.v1;
import com.megvii.liveness.v4;
import com.megvii.liveness.w1;
import com.megvii.liveness.w2;
import com.megvii.liveness.x1;
import com.megvii.liveness.y1;
import com.megvii.liveness.y4;
import com.megvii.liveness.z0;
import com.megvii.liveness.z1;

/**
 * Loading screen shown before liveness detection. The caller fills the static fields before
 * launch, and onDestroy clears them when the activity is finishing.
 */
public class LoadingActivity extends Activity implements View.OnClickListener {
    /**
     * Read only when isTokenFlow is false; its field a becomes trackingId, or "default-token" when
     * the config or that field is null.
     */
    public static d2 sharedConfig;

    // 用于传递token 信息
    public static f2 tokenInfo;
    public ProgressBar progressBar;
    public RelativeLayout closeLayout;
    public Context appContext;
    /**
     * Tag passed with every tracking event this page sends; set in onCreate before any event is
     * sent.
     */
    public String trackingId;
    /**
     * Holds the most recently built dialog; each back press or close tap builds and shows a new
     * one.
     */
    public AlertDialog quitDialog = null;
    public TextView loadingText;

    /**
     * Runs b2 with the given activity on that activity's UI thread, so it may be called from a
     * background thread.
     */
    public static void postToUi(LoadingActivity activity) {
        activity.runOnUiThread(new b2(activity));
    }

    /**
     * Chooses between the token path and the config path both in onCreate and when the user
     * confirms quitting.
     */
    public static boolean isTokenFlow = false;
    /**
     * In the token flow, a non-null listener makes onCreate pass an x1 callback to the request;
     * when it is null, null is passed instead.
     */
    public static t1 sharedListener;

    /**
     * The dialog is not cancelable, so a back press or an outside touch cannot dismiss it; the
     * user has to pick yes or no.
     */
    public final void showQuitDialog(Context context, String message) {
        c.a_4 = "liveness-sdk";
        y4.a(c.a.a.a("click_quit_icon", trackingId, 4));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.face_loadingpage_dialog_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                c.a_4 = "liveness-sdk";
                c tracker = c.a.a;
                y4.a(tracker.a("click_confirm_quit", trackingId, 4));
                c.a_4 = "liveness-sdk";
                y4.a(tracker.a("cancel_loading:user_cancel", trackingId, 4));
                // The token flow only hands USER_CANCEL to e1; the native cancel report below runs
                // only in the other flow.
                if (isTokenFlow) {
                    e1.a.a.a(n4.USER_CANCEL);
                } else {
                    a1 engine = a1.a.a;
                    // The cancel report needs engine.c, engine.g, engine.g.c and engine.f all
                    // non-null; if any is missing the report is skipped.
                    if (engine.c != null) {
                        d2 config = engine.g;
                        if (config != null && config.c != null && engine.f != null) {
                            try {
                                // FaceDelta is a native call, so both libraries must be loaded
                                // first; any failure is swallowed by the catch below.
                                System.loadLibrary("csgfaceEx");
                                System.loadLibrary("finauthlivenessv5Ex");
                                String payload = s4.a(engine.c, engine.f);
                                String info = y4.a();
                                byte[] deltaWithoutVideo = FaceDelta.getDeltaWithoutVideo(b.a, info, payload, "");
                                // When engine.g.t is 5 the bytes are Base64-encoded and sent
                                // through client with a z0 callback; any other value sends the raw
                                // bytes through t0.
                                if (engine.g.t == 5) {
                                    String encoded = Base64.encodeToString(deltaWithoutVideo, Base64.DEFAULT);
                                    q1 client = i2.a.a.a_4;
                                    if (client != null) {
                                        ((f7) client).a(engine.f, 2, encoded, new z0(engine));
                                    }
                                } else {
                                    t0.a().a(engine.c, engine.g.c, engine.f, 2, deltaWithoutVideo, null);
                                }
                            } catch (Throwable t) {
                                // the cancel report is best effort
                            }
                        }
                    }
                    // Reached whether the report was sent, skipped or threw, so 1011 USER_CANCEL
                    // is always given to the engine in this flow.
                    engine.a(1011, "USER_CANCEL");
                }
                finish();
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.face_loadingpage_dialog_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only records the event and closes the dialog; the loading work keeps running.
                c.a_4 = "liveness-sdk";
                y4.a(c.a.a.a("click_cancel_quit", trackingId, 4));
                dialog.dismiss();
            }
        });
        quitDialog = builder.create();
        quitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so a back press never closes the page directly.
        showQuitDialog(this, getString(R.string.face_loadingpage_dialog_tips));
    }

    @Override
    public void onClick(View view) {
        showQuitDialog(LoadingActivity.this, getString(R.string.face_loadingpage_dialog_tips));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading);
        if (LoadingActivity.isTokenFlow) {
            String bizNO = "default-token";
            if (tokenInfo != null && tokenInfo.b != null) {
                bizNO = tokenInfo.b;
            }
            trackingId = bizNO;
            // tokenInfo.f is read without a null check, so tokenInfo must be set before launch in
            // the token flow.
            j4.a(this, tokenInfo.f, "");
        } else {

            String bizNO = "default-token";
            if (sharedConfig != null && sharedConfig.a != null) {
                bizNO = sharedConfig.a;
            }
            trackingId = bizNO;
            // Same rule here: sharedConfig must be non-null, since sharedConfig.a() and
            // sharedConfig.q are read directly.
            j4.a(this, sharedConfig.a(), sharedConfig.q);
        }

        appContext = this.getApplicationContext();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        loadingText = (TextView) findViewById(R.id.tv_loading);
        loadingText.setText(v4.a(this).d(this.getString(R.string.key_liveness_home_loading_page_text)));
        closeLayout = (RelativeLayout) this.findViewById(R.id.rl_loading_close);
        closeLayout.setOnClickListener(this);


        // The cast fails if the resource is not a rotate animation; the settings below give one
        // turn per 1000 ms, repeat -1 so it spins without end, and a linear interpolator for a
        // steady speed.
        Animation mRotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.face_liveness_progress_circle_shape);
        mRotateAnim.setDuration(1000);
        mRotateAnim.setRepeatCount(-1);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        // The drawable id is looked up through v4 by a key from string resources.
        int res = v4.a(this).b(this.getResources().getString(R.string.key_liveness_loading_icon));
        Drawable drawable = getResources().getDrawable(res);
        // The spin starts only when a drawable was found.
        if (drawable != null) {
            progressBar.setIndeterminateDrawable(drawable);
            progressBar.startAnimation(mRotateAnim);
        }
        runOnUiThread(new a2(this));
        if (LoadingActivity.isTokenFlow) {
            // The token request's field h is derived from tokenInfo.e, while the config path
            // passes null to d.a.
            w2 request = j4.a(LoadingActivity.tokenInfo);
            request.h = d.a(this.appContext, LoadingActivity.tokenInfo.e);
            f1.j.a.a(appContext.getApplicationContext(), request, new v1(this), new w1(this), sharedListener != null ? new x1(this) : null);
        } else {
            w2 detectRequest = j4.a(LoadingActivity.sharedConfig);
            detectRequest.h = d.a(this.appContext, null);
            f1.j.a.a(appContext.getApplicationContext(), detectRequest, new y1(this), new z1(this), null);
        }

        c.a_4 = "liveness-sdk";
        // Logged after the request has been handed to f1.
        y4.a(c.a.a.a("enter_loading_page", trackingId, 4));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Static fields outlive the activity, so they are cleared here once it is finishing (a
        // recreated activity still reads them in onCreate). The next launch must set them again.
        if (isFinishing()) {
            sharedConfig = null;
            tokenInfo = null;
            sharedListener = null;
        }
    }
}
