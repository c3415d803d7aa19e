/*
 * Shows a home-page popup built from one module's data. A Builder collects an Activity, an
 * inflated content view and the module, and build() hands itself to one of two constructors that
 * copy those values. When the dialog is created it puts the view on a transparent, animated window
 * and then wires up the close and image views. Show type 8 shows only the image, with no close
 * button and no click handling. Other types load the image with a listener, reveal the close
 * button once loading ends, and on an image tap record stats, open the module's route and send a
 * tracking event.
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
import com.callazo.wanka.model.NewHomeBean
import com.callazo.wanka.utils.AbScreenUtils
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.AppUtil
import com.callazo.wanka.utils.GlideUtils
import com.callazo.wanka.utils.SensorUtils

/**
 * 首页模板弹框
 */
class TemplateDialog : Dialog, View.OnClickListener {

    private val view: View
    private val module: NewHomeBean.NewHomeBeanData.NewHomeBeanModule
    private val activity: Activity

    /**
     * Both constructors read the Builder's lateinit view and module, so setView or withLayout and
     * setModule or withModule must be called before build(), or the getters throw.
     */
    constructor(builder: Builder) : super(builder.getContext3()) {
        view = builder.getView()
        module = builder.getModule()
        activity = builder.getContext3()
        setCancelable(builder.isCancelable())
    }

    constructor(builder: Builder, themeResId: Int) : super(builder.getContext3(), themeResId) {
        view = builder.getView()
        module = builder.getModule()
        activity = builder.getContext3()
        setCancelable(builder.isCancelable())
    }

    /**
     * Sends the event through SensorUtils with a single pop_name property holding popName.
     */
    private fun trackPop(eventName: String, popName: String) {
        SensorUtils.trackWithProperties(context, eventName, arrayOf("pop_name", popName))

    }

    private fun setupViews() {
        if (module.showType == 8) {
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            ivClose.visibility = View.GONE

            val imgUrl = view.findViewById<ImageView>(R.id.iv_img)
            imgUrl?.apply {
                // Caps the image at 80% of the screen height; for example, a 2000 px screen gives
                // a 1600 px limit.
                maxHeight = (AbScreenUtils.getScreenHeight(activity) * 0.8).toInt()
                val url = module.imgUrl
                GlideUtils.loadImage(activity, url, this)
            }
        } else {

            // When isClose is "2" the close button is hidden, and the load callbacks below check
            // the same flag, so they never reveal it.
            if (module.isClose.equals("2")) {
                val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                ivClose.visibility = View.GONE
            }

            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            ivClose.setOnClickListener(this)

            val imgUrl = view.findViewById<ImageView>(R.id.iv_img)
            imgUrl?.apply {
                maxHeight = (AbScreenUtils.getScreenHeight(activity) * 0.8).toInt()

                setOnClickListener(this@TemplateDialog)
                val url = module.imgUrl
                // Returning false from either callback lets Glide update the target as usual. The
                // callbacks only reveal the close button once the image has loaded or failed,
                // unless isClose is "2".
                GlideUtils.loadImageWithListener(activity, url, this, object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        if (!module.isClose.equals("2")) {
                            ivClose.visibility = View.VISIBLE
                        }
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

                        if (!module.isClose.equals("2")) {
                            ivClose.visibility = View.VISIBLE
                        }
                        return false
                    }
                })
            }
        }
    }

    fun getModule(): NewHomeBean.NewHomeBeanData.NewHomeBeanModule {
        return module
    }

    override fun dismiss() {
        super.dismiss()
        Constants.Common.isDebugMode = false
    }

    override fun onClick(v: View?) {
        // Every click closes the dialog first. The close button needs nothing more, while the
        // image also reports the ad number, opens the route built from urlType, jumpAddress and
        // judgeLogin, and tracks the click with the ad name.
        dismiss()
        when (v?.id) {
            R.id.iv_close -> {

            }
            R.id.iv_img -> {
                AppUtil.uploadAdStat("alert", module.addNum)
                ActivityRouterUtils.openRoute(activity, "${module.urlType}", module.jumpAddress, module.judgeLogin)
                trackPop("wk_sc_pops_click_picture", module.adName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before setupViews runs, and this happens when the dialog is
        // first created, so the lookups and listeners act on the view now in the window.
        setContentView(view)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.alpha_in_alpha_out_anim)
        setupViews()
    }

    companion object {

        /**
         * Builds a [TemplateDialog] shown on top of the given activity.
         *
         * @param context activity the dialog belongs to
         */
        class Builder(private val context: Activity) {

            /**
             * Defaults to not cancelable, and -1 means no theme, which makes build() use the
             * one-argument constructor.
             */
            private var cancelable: Boolean = false
            private var themeResId: Int = -1
            private var resId: Int = -1
            private lateinit var view: View
            private lateinit var list: NewHomeBean.NewHomeBeanData.NewHomeBeanModule

            fun setView(view: View) {
                this.view = view
            }

            fun setModule(module: NewHomeBean.NewHomeBeanData.NewHomeBeanModule) {
                list = module
            }

            fun build(): TemplateDialog {
                return if (themeResId == -1)
                    TemplateDialog(this)
                else
                    TemplateDialog(this, themeResId)
            }

            /**
             * Inflates the content view of the dialog.
             *
             * @param layoutResId layout resource used for the content
             */
            fun withLayout(layoutResId: Int): Builder {
                // Inflates with a null parent, so no parent supplies layout params to the layout's
                // root.
                setView(LayoutInflater.from(context).inflate(layoutResId, null))
                return this
            }

            /**
             * Sets the module shown by the dialog.
             *
             * @param list module data for this dialog
             */
            fun withModule(list: NewHomeBean.NewHomeBeanData.NewHomeBeanModule): Builder {
                setModule(list)
                return this
            }

            fun isCancelable() = cancelable

            fun getContext3() = context

            fun getModule() = list

            fun getView() = view
        }
    }
}
