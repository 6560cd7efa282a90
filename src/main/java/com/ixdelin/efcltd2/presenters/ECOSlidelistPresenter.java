/*
 * Asks InvokeECOSlideListApi for a list and hands the outcome to the view: loading starts first,
 * then on success or on error loading stops before the list or the message is delivered.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnEcoSlideListRequestComplete;
import com.ixdelin.efcltd2.interfaces.OnEcoSlideListView;
import com.ixdelin.efcltd2.serviceapis.InvokeECOSlideListApi;

import java.util.List;

public class ECOSlidelistPresenter {

    /**
     * Package-private and set once in the constructor; a null view would throw on the first call
     * of ecoSlideListDataResponse.
     */
    OnEcoSlideListView mView;

    public ECOSlidelistPresenter(OnEcoSlideListView mView) {
        this.mView = mView;
    }

    public void ecoSlideListDataResponse() {
        mView.onECOSlideListStartLoading();
        new InvokeECOSlideListApi(new OnEcoSlideListRequestComplete() {
            @Override
            public void onEcoRequestSuccess(Object data) {
                mView.onECOSlideListStopLoading();
                mView.onECOSlideListReqData((List) data);
            }

            @Override
            public void onEcoRequestError(String errorMsg) {
                mView.onECOSlideListStopLoading();
                mView.onECOSlideListShowMessage(errorMsg);
            }
        });
    }

}
