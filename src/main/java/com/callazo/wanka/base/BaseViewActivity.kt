package com.callazo.wanka.base

import androidx.viewbinding.ViewBinding

abstract class BaseViewActivity<VB : ViewBinding> : BaseActivity() {

    protected val binding: VB by lazy { getViewBinding() }

    protected abstract fun getViewBinding(): VB

    /**
     * Returning true stops BaseActivity from also inflating getLayoutId().
     */
    override fun initLayout(): Boolean {
        setContentView(binding.root)
        return true
    }
}
