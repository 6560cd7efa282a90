package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnEcoOrderRequestComplete;
import com.ixdelin.efcltd2.interfaces.OnEcoOrderView;
import com.ixdelin.efcltd2.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

/**
 * Places an order with buyer, address, payment and product details.
 */
public class EcoOrderPresenter {
    private OnEcoOrderView onEcoOrderView;

    public EcoOrderPresenter(OnEcoOrderView onEcoOrderView) {
        this.onEcoOrderView = onEcoOrderView;
    }

    public void ecoOrderDataResponse(String userName,
                                     String userMobile, String userAddress,
                                     String productDetails, String userRoadNo, String userHouseNo,
                                     String userSection, String userBlock, String userPayment,
                                     String totalPrice, String item, String itemQty, String productId, String productQty) {
        onEcoOrderView.onEcoOrderStartLoading();
        // Fourteen String arguments passed by position; keep this order identical to
        // InvokeEcoOrderApi's constructor, since a swap still compiles.
        new InvokeEcoOrderApi(userName, userMobile, userAddress,
                productDetails, userRoadNo, userHouseNo, userSection, userBlock, userPayment,
                totalPrice, item, itemQty, productId, productQty,
                new OnEcoOrderRequestComplete() {
                    @Override
                    public void onEcoOrderRequestSuccess(Object data) {
                        // The success payload is cast to a raw HashMap, so keys and values are
                        // unchecked.
                        onEcoOrderView.onEcoOrderData((HashMap) data);
                        // Unlike the error path, loading stops only after the view has the data.
                        onEcoOrderView.onEcoOrderStopLoading();
                    }

                    @Override
                    public void onEcoOrderRequestError(String errorMsg) {
                        onEcoOrderView.onEcoOrderStopLoading();
                        onEcoOrderView.onEcoOrderShowMessage(errorMsg);
                    }
                });
    }
}
