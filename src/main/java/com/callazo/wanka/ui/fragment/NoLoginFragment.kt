/*
 * Shows a prompt for a signed-out user: initParams puts the "tab" argument into the no_login_title
 * string to make the title, and makes the login text open the login screen. Both steps use binding
 * with !!, so they rely on createBinding having already produced it.
 */
package com.callazo.wanka.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewFragment
import com.callazo.wanka.databinding.WebNoLoginBinding
import com.callazo.wanka.utils.ActivityRouterUtils

class NoLoginFragment : BaseViewFragment<WebNoLoginBinding>() {

    private  var arguments :Bundle? =null
    override fun getLayoutId(): Int =
        R.layout.web_no_login

    override fun initParams() {
        arguments = getArguments()
        // Throws if the fragment was created without an arguments Bundle.
        val tab = arguments!!.getString("tab")
        val titleTemplate = resources.getString(R.string.no_login_title)
        val title = String.format(titleTemplate, tab)
        binding!!.tvNoLoginTitle.text = title

        binding!!.tvLogin.setOnClickListener { ActivityRouterUtils.startLoginActivity(activity) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebNoLoginBinding {
        return WebNoLoginBinding.inflate(inflater,container,false)
    }
}
