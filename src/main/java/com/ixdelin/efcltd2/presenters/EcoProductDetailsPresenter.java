/*
 * Loads details for one product id, fixed at construction, through InvokeEcoProductDetailApi and
 * shows the result as an ECOShoppingProductDetailsModel or as an error message.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.efcltd2.interfaces.OnEcoProductDetailView;
import com.ixdelin.efcltd2.interfaces.OnEcoProductDetailsRequestComplete;
import com.ixdelin.efcltd2.serviceapis.InvokeEcoProductDetailApi;

public class EcoProductDetailsPresenter {
    private OnEcoProductDetailView onEcoProductDetailView;
    /**
     * Set once in the constructor, so every call of ecoProductDetailDataResponse asks for the same
     * product; a different product needs a new presenter.
     */
    private String productId;

    public EcoProductDetailsPresenter(String productId, OnEcoProductDetailView onEcoProductDetailView) {
        this.onEcoProductDetailView = onEcoProductDetailView;
        this.productId = productId;
    }

    public void ecoProductDetailDataResponse() {
        onEcoProductDetailView.onEcoProductDetailStartLoading();
        new InvokeEcoProductDetailApi(productId, new OnEcoProductDetailsRequestComplete() {
            @Override
            public void onEcoProductDetailRequestSuccess(Object data) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                // Loading stops before the cast, so a wrong payload type throws ClassCastException
                // with the loading state already off.
                onEcoProductDetailView.onEcoProductDetailData((ECOShoppingProductDetailsModel) data);
            }

            @Override
            public void onEcoProductDetailRequestError(String errorMsg) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                onEcoProductDetailView.onEcoProductDetailShowMessage(errorMsg);
            }
        });
    }
}
