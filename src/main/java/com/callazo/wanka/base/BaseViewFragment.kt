package com.callazo.wanka.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseViewFragment<VB : ViewBinding> : BaseFragment() {

    private var binding : VB? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is gone. getBinding() throws IllegalArgumentException until the
        // next createView.
        binding = null
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    protected fun getBinding(): VB {
        return requireNotNull(binding)
    }
}
