/*
 * Gives a caller the fragment's DialogManager and its hosting FragmentActivity.
 */
package com.callazo.wanka.viewinterface;

import androidx.fragment.app.FragmentActivity;

import com.callazo.wanka.manager.DialogManager;

public interface IFirstFragment {

    DialogManager getDialogManager();

    FragmentActivity getActivity3();

}
