package com.callazo.wanka.base

import androidx.viewbinding.ViewBinding

abstract class BaseViewActivity<VB : ViewBinding> : BaseActivity() {

    protected val binding: VB by lazy { getViewBinding() }

    protected abstract fun getViewBinding(): VB

    /**
     * Returning true stops BaseActivity from also inflating getLayoutId(). It is still called, since
     * screens register for their events there.
     */
    override fun initLayout(): Boolean {
        getLayoutId()
        setContentView(binding.root)
        return true
    }
}
