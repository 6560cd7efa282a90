/*
 * Fetches the home special-offer list and keeps the view in a loading state while it waits. The
 * view is told loading started, then the API reports back through an anonymous callback. On either
 * outcome, loading is stopped before the list and message, or only the error message, reach the
 * view.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnHomeSpecialOfferListView;
import com.ixdelin.efcltd2.interfaces.OnHomeSpecialOfferRequestComplete;
import com.ixdelin.efcltd2.serviceapis.InvokeHomeSpecialOfferApi;

import java.util.List;

public class HomeSpecialOfferPresenter {
    private OnHomeSpecialOfferListView onHomeSpecialOfferListView;

    public HomeSpecialOfferPresenter(OnHomeSpecialOfferListView onHomeSpecialOfferListView) {
        this.onHomeSpecialOfferListView = onHomeSpecialOfferListView;
    }

    public void homeSpecialOfferDataResponse() {
        onHomeSpecialOfferListView.onHomeSpecialOfferStartLoading();
        // The API object is not kept, so the request depends entirely on its constructor, and each
        // call builds a new one.
        new InvokeHomeSpecialOfferApi(new OnHomeSpecialOfferRequestComplete() {
            @Override
            public void onHomeSpecialOfferRequestSuccess(Object response, String message) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                // The response is cast to List without a check, so a non-list response throws
                // ClassCastException here.
                onHomeSpecialOfferListView.onHomeSpecialOfferData((List) response, message);
            }

            @Override
            public void onHomeSpecialOfferRequestError(String message) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                onHomeSpecialOfferListView.onHomeSpecialOfferShowMessage(message);
            }
        });
    }
}
