/*
 * Contract for requesting head-card content, with the result going to the callback.
 */
package com.callazo.wanka.presenter.firstheadcard;

import com.zhy.http.okhttp.callback.CustomCallback;

public interface IFirstHeadCardViewPresenter {

    void loadFirstHeadCard(String requestTag,CustomCallback homeTipDataCallback);


}
