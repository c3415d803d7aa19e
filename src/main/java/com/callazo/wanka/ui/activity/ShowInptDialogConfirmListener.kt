/*
 * Checks an ID number typed into a dialog. If it is non-empty and at least 18 characters, it is
 * passed to the activity's cancellation request and the dialog is closed. Otherwise only a toast
 * is shown and the dialog stays open.
 */
package com.callazo.wanka.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseDialog

class ShowInptDialogConfirmListener(
    private val activity: AccountLogoutAuthActivityK,
    private val inputEditText: EditText,
    private val dialog: BaseDialog.Builder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Trimming with it <= ' ' strips leading and trailing spaces and control characters before
        // the length check.
        val inputText = inputEditText.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(inputText)) {
            Toast.makeText(activity, R.string.toast_auth_idcard_empt, Toast.LENGTH_SHORT).show()
        } else if (inputText.length < 18) {
            Toast.makeText(activity, R.string.toast_auth_idcard_error, Toast.LENGTH_SHORT).show()
        } else {
            activity.submitAuthentication(inputText)
            dialog.dismiss()
        }
    }
}
