package com.callazo.wanka.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.utils.HeadUtil
import com.callazo.wanka.utils.LogUtil
import com.callazo.wanka.utils.SPUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.JvmField

/**
 * Base fragment. It builds its view through createView, runs initParams, cancels requests tagged
 * with its own tag (class name plus identity hash) when the view is destroyed, and forwards
 * lifecycle events to Sensors tracking.
 */
abstract class BaseFragment : Fragment() {

    protected abstract fun getLayoutId(): Int

    protected abstract fun initParams()

    @JvmField
    protected var viewDestroyed: Boolean = false

    /**
     * Set in onAttach and holds the context the fragment was attached to.
     */
    @JvmField
    protected var context: Context? = null

    @JvmField
    val tag: String

    init {
        tag = javaClass.simpleName + "@" + System.identityHashCode(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = null
        // Failures in createView or initParams are logged and swallowed, so null can be returned.
        // A message containing "WebView" stores "x5" under "subversion".
        try {
            view = createView(inflater, container)
            HeadUtil.setFirstHead(javaClass.simpleName)
            HeadUtil.setSecondHead(System.currentTimeMillis().toString() + "")
            initParams()
            viewDestroyed = false
        } catch (th: Throwable) {
            LogUtil.logDebugWithTag("CustomFragment", "Throwable-->" + th.message)
            if (th.message?.contains("WebView") == true) {
                SPUtils.putPreference(context, "subversion", "x5")
            }
        }
        return view
    }

    override fun onDestroyView() {
        // The flag is set before cancelling so callbacks can check it. Only this instance's
        // requests are cancelled; other live instances of the class keep theirs.
        viewDestroyed = true
        CustomOkHttpUtils.cancelRequestsByTag(tag)
        super.onDestroyView()
    }

    /**
     * 是否可见
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult( requestCode,  permissions, grantResults)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Override to supply the view another way. BaseViewFragment uses a view binding here.
     */
    protected open fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(this.getLayoutId(), container, false)
    }

    fun startTargetActivity(clazz: Class<out Activity>) {
        startActivity(Intent(this.activity, clazz))
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
