/*
 * Sends a real-name identity check as a form post and passes the response to the view. The
 * callback shows a non-cancelable loading dialog in onBefore, keeps its builder in a field, and
 * dismisses it in onAfter. onBefore must therefore run before onAfter, or the uninitialized
 * builder throws. A failed request only shows a network toast.
 */
package com.callazo.wanka.presenter.authentication

import android.view.LayoutInflater
import android.widget.Toast

import com.callazo.wanka.R
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.model.bean.VerifyIdentify
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls

import okhttp3.Call
import okhttp3.Request

class AuthenticationPresenterImpl(iView: AuthenticationContract.View) : AuthenticationContract.Presenter {

    private var view: AuthenticationContract.View

    init {
        view = iView
    }

    fun verifyIdentity(idCardNo: String, realName: String, isContract: Boolean) {
        val param:MutableMap<String,String> = mutableMapOf()
        param.put("idCardNo",idCardNo)
        param.put("realName",realName)
        // The flag is sent as the string 1 for true and 0 for false.
        param.put    ("isContract",if (isContract) "1" else "0")
        // The view's tag is attached to the request as its tag.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.realNameUrl,view.getTag()).params(param as Map<String, String>?).build().execute(object :GenericsCallback<VerifyIdentify>(){

            // Holds the loading dialog across callbacks; it is assigned only in onBefore.
            lateinit var  builder: CommonDialog.Builder

            override fun onResponse(response: VerifyIdentify, id: Int) {
                view.showVerifyIdentify(response)
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                builder.dismiss()

            }

            override fun onBefore(request: Request?, id: Int) {
                super.onBefore(request, id)

                var inflate = LayoutInflater.from(view.getActivity()).inflate(R.layout.dialog_loading, null)
                builder = CommonDialog.Builder(view.getActivity(), 3)
                builder.setContentView3(inflate).create()
                builder.setCancelable(false)
                builder.show()
            }

            // Errors show a fixed toast and never reach the view.
            override fun onError(call: Call?, e: Exception?, id: Int) {
                Toast.makeText(view.getActivity(),"网络异常，请检查网络后重试",Toast.LENGTH_SHORT).show()
            }

        })


    }


}
