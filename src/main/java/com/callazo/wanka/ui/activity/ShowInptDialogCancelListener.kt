/*
 * Dismisses the wrapped dialog when clicked and does nothing else.
 */
package com.callazo.wanka.ui.activity

import android.view.View
import com.callazo.wanka.base.BaseDialog

class ShowInptDialogCancelListener(private val dialog: BaseDialog.Builder) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
