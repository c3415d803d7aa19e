/*
 * Base screen for the app's activities. onCreate registers the activity in ActivityStack and sets
 * its content through the initLayout hook or getLayoutId. It then runs setListener and initParams,
 * and logs and swallows any failure. onStop records when the whole app left the foreground, and
 * onResume uses that time to send the user through GestureVerifyActivity or SplashActivity.
 * onDestroy removes the activity from the stack and cancels network requests tagged with TAG.
 */
package com.callazo.wanka.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.callazo.wanka.model.config.AppConfig
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.model.userbean.ForgetGestureEventBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.ui.activity.GestureVerifyActivity
import com.callazo.wanka.ui.activity.SplashActivity
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.ClickUtils
import com.callazo.wanka.utils.GestureUtils
import com.callazo.wanka.utils.HeadUtil
import com.callazo.wanka.utils.LogUtil
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.ShareUtils
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : FragmentActivity() {

    protected abstract fun getLayoutId(): Int

    protected abstract fun initParams()

    /**
     * Set only after onCreate finishes its setup, so it stays false if an exception was swallowed
     * there.
     */
    private var isCreated = false

    @JvmField
    var isDestroyed = false

    @JvmField
    val TAG: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {

        // Below API 26 the screen is locked to portrait here; later versions skip this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        try {
            super.onCreate(savedInstanceState)

            // This is overwritten by every activity's onCreate, so it holds the most recently
            // created screen's name.
            LogUtil.tagPrefix = TAG
            HeadUtil.setFirstHead(TAG)
            HeadUtil.setSecondHead(System.currentTimeMillis().toString() + "")
            ActivityStack.getInstance().push(this)
            // Subclasses that set their own content return true from initLayout, which skips
            // inflating getLayoutId.
            if (!initLayout()) {
                setContentView(getLayoutId())
            }
            isCreated = true
            isDestroyed = false
            setListener()
            initParams()
        } catch (th: Throwable) {
            LogUtil.logDebugWithTag("CustomActivity", "Throwable-->" + th.message)
            if (th.message?.contains("WebView") == true) {
                SPUtils.putPreference(this, "subversion", "x5")
            }
        }
    }

    protected open fun initLayout(): Boolean {
        return false
    }

    open fun setListener() {

    }

    @Synchronized
    override fun onDestroy() {
        isDestroyed = true
        // Removed from the stack before super.onDestroy; requests tagged with this class's simple
        // name are cancelled.
        ActivityStack.getInstance().removeActivity(this)
        CustomOkHttpUtils.cancelRequestsByTag(TAG)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Setup is retried here only for an activity whose onCreate threw before setting
        // isCreated.
        if (!isCreated) {
            initParams()
        }
    }

    /**
     * Finishes every activity held by ActivityStack, not only this one.
     */
    fun finishActivity() {
        ActivityStack.getInstance().finishAll()
    }

    override fun onResume() {
        super.onResume()

        ClickUtils.resetClickTimer()

        // A configured wait of 0 falls back to 30 seconds. Example, logged in with a gesture set
        // and a wait of 30: coming back after 60 s opens SplashActivity (60 ≥ 30 but under 120),
        // and coming back after 150 s opens GestureVerifyActivity. Under 30 s neither opens.
        var waitTime = AppConfig.getInstance().flickerWaitTime

        if (waitTime == 0) {
            waitTime = 30
        }
        if (UserController.isLogin()) {
            // The gesture check uses a fixed 120 s and is tried first; a logged-in user without a
            // gesture set falls through to the splash rule.
            if (!isAlive && (System.currentTimeMillis() - isForegroundTime) >= 120 * 1000 && GestureUtils.isLoginAndGestureSet(this)) {
                val intent = Intent(this, GestureVerifyActivity::class.java)
                intent.putExtra("isBackground", true)
                startActivity(intent)
            } else if (!isAlive && (System.currentTimeMillis() - isForegroundTime) >= waitTime * 1000) {
                val intent = Intent(this, SplashActivity::class.java)
                intent.putExtra("isBackground", true)
                startActivity(intent)
            }
        } else {
            if (!isAlive && (System.currentTimeMillis() - isForegroundTime) >= waitTime * 1000) {
                val intent = Intent(this, SplashActivity::class.java)
                intent.putExtra("isBackground", true)
                startActivity(intent)
            }
        }
        // Reset so later resumes of this instance do nothing until onStop marks the app as
        // backgrounded again.
        isAlive = true
    }

    /**
     * When this instance last saw the app leave the foreground; only read while isAlive is false.
     */
    private var isForegroundTime: Long = 0

    override fun onPause() {
        super.onPause()

    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
        // Counts as backgrounded only when no app process is in the foreground and
        // GestureVerifyActivity is not on top. Moving between the app's own screens, or showing
        // the gesture lock, therefore does not start the timer.
        if (!isAppOnForeground() && !ActivityStack.getInstance().isGestureVerifyOnTop) {
            isAlive = false
            isForegroundTime = System.currentTimeMillis()
        }
    }

    /**
     * Per-instance flag: false from a backgrounding onStop until the next onResume.
     */
    private var isAlive = true

    /**
     * 判断当前应用程序是否在前台运行
     */
    private fun isAppOnForeground(): Boolean {
        // Returns a list of application processes that are running on the
        // device
        val activityManager = applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = applicationContext.packageName
        // A null process list counts as not in the foreground.
        val appProcesses = activityManager.runningAppProcesses
        if (appProcesses == null) {
            return false
        } else {

            for (appProcess in appProcesses) {
                // The name of the process that this object is associated
                // with.
                if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
        }
        return false

    }

    /**
     * Back presses go through handleBackEvent so subclasses can replace them; the default does the
     * normal back action.
     */
    override fun onBackPressed() {
        handleBackEvent()
    }

    open fun handleBackEvent() {
        super.onBackPressed()
    }

    /**
     * Delivered on the main thread; the bean itself is not read, so any such event opens login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: ForgetGestureEventBean?) {
        ActivityRouterUtils.startLoginActivity(this)
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(applicationContext, clazz))
    }

    /**
     * Every result is also passed to ShareUtils.handleContactResult, so each screen handles those
     * results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareUtils.handleContactResult(this, requestCode, resultCode, data)
    }
}
