/*
 * Holds the view that GetRegisterCallback reports to; it must be assigned before any callback
 * runs.
 */
package com.callazo.wanka.presenter.verifycode

class RegisterVerifyCodePresenterImpl :RegisterVerifyCodeContract.Presenter {
    internal lateinit var view: RegisterVerifyCodeContract.View
}
