/*
 * Adds view binding to BaseFragment. createView builds the binding through createBinding and
 * returns its root, and binding reads it. onDestroyView clears it after the base class has
 * cancelled this fragment's requests.
 */
package com.callazo.wanka.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseViewFragment<VB : ViewBinding> : BaseFragment() {

    private var viewBinding : VB? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is gone. binding throws IllegalArgumentException until the
        // next createView.
        viewBinding = null
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        viewBinding = createBinding(inflater, container)
        return viewBinding!!.root
    }

    protected val binding: VB
        get() = requireNotNull(viewBinding)
}
