/*
 * Fetches the home category list through InvokeEcoHomeCategoryApi with no arguments and relays it
 * to the view, stopping the loading state before handing over either the list or the error text.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.efcltd2.interfaces.OnEcoHomeCategoryRequestComplete;
import com.ixdelin.efcltd2.serviceapis.InvokeEcoHomeCategoryApi;

import java.util.List;

public class EcoHomeCategoryPresenter {
    private OnEcoHomeCategoryListView onEcoHomeCategoryListView;

    public EcoHomeCategoryPresenter(OnEcoHomeCategoryListView onEcoHomeCategoryListView) {
        this.onEcoHomeCategoryListView = onEcoHomeCategoryListView;
    }

    public void ecoHomeCategoryDataResponse() {
        onEcoHomeCategoryListView.onEcoHomeCategoryStartLoading();
        // The API object is not stored; each call builds a new one and calls start loading again,
        // so two quick calls produce two start-loading calls on the view.
        new InvokeEcoHomeCategoryApi(new OnEcoHomeCategoryRequestComplete() {
            @Override
            public void onEcoHomeCategoryRequestSuccess(Object data) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryReqData((List) data);
            }

            @Override
            public void onEcoHomeCategoryRequestError(String errorMsg) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryShowMessage(errorMsg);
            }
        });

    }
}
