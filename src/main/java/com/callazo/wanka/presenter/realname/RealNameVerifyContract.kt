package com.callazo.wanka.presenter.realname

import android.app.Activity

interface RealNameVerifyContract {

    interface View {
        val activity: Activity

        fun getTag(): String

        /**
         * The ID number matched the account's real name.
         */
        fun onSuccess()

        /**
         * The ID number did not match.
         */
        fun showVerifyFailed()
    }

    interface Presenter
}
