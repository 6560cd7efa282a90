/*
 * Requests the home category products through InvokeHomeCategoryProductsApi, reusing the
 * OnEcoHomeProductRequestComplete callback type, and forwards either the list or the error message
 * to the view.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnEcoHomeCategoryProductView;
import com.ixdelin.efcltd2.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.efcltd2.serviceapis.InvokeHomeCategoryProductsApi;

import java.util.List;

public class EcoHomeCategoryProductPresenter {
    private OnEcoHomeCategoryProductView onEcoHomeCategoryProductView;

    public EcoHomeCategoryProductPresenter(OnEcoHomeCategoryProductView onEcoHomeCategoryProductView) {
        this.onEcoHomeCategoryProductView = onEcoHomeCategoryProductView;
    }

    public void getHomeCategoryProducts() {
        onEcoHomeCategoryProductView.onEcoHomeCategoryProductStartLoading();
        new InvokeHomeCategoryProductsApi(new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object data) {
                // Here the list or the message reaches the view before stop loading on both paths,
                // the reverse of most presenters shown, so a view that resets its screen on stop
                // loading does so after the data arrives.
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductReqData((List) data);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }

            @Override
            public void onEcoHomeProductRequestError(String errorMsg) {
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductShowMessage(errorMsg);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }
        });
    }


}
