/*
 * Shows an image popup built from OrderPriceFlagData. The Builder inflates a layout and holds the
 * data, and create passes both into the dialog. onCreate puts the layout on a transparent window
 * with the alpha_in_alpha_out_anim animation. initView then wires the clicks and loads data.image
 * with Glide, showing the close icon once loading succeeds or fails. Tapping the image routes to
 * data.jumpUrl and reports a Sensors click event.
 */
package com.callazo.wanka.base

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callazo.wanka.R
import com.callazo.wanka.model.OrderPriceFlagData
import com.callazo.wanka.utils.AbScreenUtils
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.GlideUtils
import com.callazo.wanka.utils.SensorUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderPriceFlagDialog : Dialog, View.OnClickListener {

    private val view: View
    private val data: OrderPriceFlagData
    private val activity: Activity

    /**
     * Both constructors copy the Builder's view, data and cancelable flag. Reading view or list
     * throws UninitializedPropertyAccessException if setLayout or withList was not called first.
     */
    constructor(builder: Builder) : super(builder.context) {
        view = builder.view
        data = builder.list
        activity = builder.context
        setCancelable(builder.cancelable)
    }

    constructor(builder: Builder, themeResId: Int) : super(builder.context, themeResId) {
        view = builder.view
        data = builder.list
        activity = builder.context
        setCancelable(builder.cancelable)
    }

    /**
     * Sends eventId through SensorUtils with pop_name as its only property.
     */
    private fun trackClick(eventId: String, popName: String) {
        SensorUtils.trackWithProperties(context, eventId, arrayOf("pop_name", popName))
    }

    private fun initView() {
        val ivClose = view.findViewById<ImageView>(R.id.iv_close).apply {
            setOnClickListener(this@OrderPriceFlagDialog)
        }
        
        // Nullable lookup: in a layout without iv_img nothing is loaded, and the close icon is
        // never made visible here.
        val ivImg = view.findViewById<ImageView?>(R.id.iv_img)?.apply {
            // Caps the image at 80% of screen height; for example, a 1600 px screen gives a
            // maxHeight of 1280.
            maxHeight = (AbScreenUtils.getScreenHeight(activity) * 0.8).toInt()
            setOnClickListener(this@OrderPriceFlagDialog)
        }

        ivImg?.let {
            GlideUtils.loadImageWithListener(activity, data.image, it, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    ivClose.visibility = View.VISIBLE
                    // Returning false lets Glide go on with its normal handling of the failure or
                    // the loaded drawable.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    ivClose.visibility = View.VISIBLE
                    return false
                }

            })
        }

    }

    override fun dismiss() {
        super.dismiss()
        // Every dismissal, including the one in onClick, resets Constants.Common.isDebugMode to
        // false.
        Constants.Common.isDebugMode = false
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Dismissed before the id check, so either tap closes the dialog; only iv_img also routes
        // and tracks.
        dismiss()
        when (v?.id) {
            R.id.iv_close -> {

            }

            R.id.iv_img -> {
                ActivityRouterUtils.routeLink(activity, data.jumpUrl)
                trackClick("Wk_Home_Homepage_Pop_Button_Click", "交叉定价签约")
            }
        }
        // Sensors auto-tracking records every click after the handlers have run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
        window?.setBackgroundDrawableResource(R.color.transparent)

        window?.setWindowAnimations(R.style.alpha_in_alpha_out_anim)

        initView()
    }

    companion object {

        /**
         * builder模式构造dialog
         */
        class Builder(val context: Activity) {

            lateinit var view: View

            lateinit var list: OrderPriceFlagData

            private var themeResId = -1
            private var animResId = -1
            var cancelable = false
                private set

            fun withList(list: OrderPriceFlagData): Builder {
                this.list = list
                return this
            }

            fun setLayout(layoutId: Int): Builder {
                // Inflated with a null parent, so the layout_ attributes of the root view are not
                // applied.
                view = LayoutInflater.from(context).inflate(layoutId, null)
                return this
            }

            fun create(): OrderPriceFlagDialog {
                return if (themeResId == -1) {
                    //未指定主题
                    OrderPriceFlagDialog(this)
                } else {
                    //指定主题
                    OrderPriceFlagDialog(this, themeResId)
                }
            }
        }
    }

}
