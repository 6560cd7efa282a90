/*
 * Loads the home product list through InvokeEcoHomeProductsApi, using the same callback type as
 * the category-product presenter, and passes the view either the list or the error text after
 * loading stops.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnEcoHomeProductListView;
import com.ixdelin.efcltd2.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.efcltd2.serviceapis.InvokeEcoHomeProductsApi;

import java.util.List;

public class EcoHomeProductsPresenter {
    /**
     * Package-private field set only by the constructor; the callback reads it when the API
     * reports back.
     */
    OnEcoHomeProductListView onEcoHomeProductListView;

    public EcoHomeProductsPresenter(OnEcoHomeProductListView onEcoHomeProductListView) {
        this.onEcoHomeProductListView = onEcoHomeProductListView;
    }

    public void ecoHomeProductDataResponse() {
        onEcoHomeProductListView.onEcoHomeProductStartLoading();
        new InvokeEcoHomeProductsApi(new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object data) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                // The raw List cast hands the view an unchecked list whose element type depends
                // only on what the API delivers.
                onEcoHomeProductListView.onEcoHomeProductReqData((List) data);
            }

            @Override
            public void onEcoHomeProductRequestError(String errorMsg) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                onEcoHomeProductListView.onEcoHomeProductShowMessage(errorMsg);
            }
        });
    }


}
