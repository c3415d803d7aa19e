/*
 * Gives presenters the hosting Activity and a tag for requests.
 */
package com.callazo.wanka.presenter

import android.app.Activity

interface IBaseView {
    fun getActivity(): Activity
    fun getTag(): String
}
