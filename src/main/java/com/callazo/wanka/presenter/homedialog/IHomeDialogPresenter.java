/*
 * Contract for showing a home-screen dialog selected by a type string.
 */
package com.callazo.wanka.presenter.homedialog;

public interface IHomeDialogPresenter {
    void showDialog(String dialogType);
}
