/*
 * Passes fourteen String order fields plus a callback to InvokeEcoOrderApi and returns either a
 * HashMap result or an error message to the view, with loading shown around the request.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnEcoOrderRequestComplete;
import com.ixdelin.efcltd2.interfaces.OnEcoOrderView;
import com.ixdelin.efcltd2.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

/**
 * Sends one cart line of an order with its product, quantity, price, buyer and payment details.
 */
public class EcoOrderPresenter {
    private OnEcoOrderView onEcoOrderView;

    public EcoOrderPresenter(OnEcoOrderView onEcoOrderView) {
        this.onEcoOrderView = onEcoOrderView;
    }

    /**
     * Every value, including quantity, price and shipping cost, is a String that is passed on
     * unchecked in the exact order of the API constructor, so any number formatting must happen in
     * the caller.
     */
    public void ecoOrderDataResponse(String uniqueId,
                                     String productId, String quantity,
                                     String point, String size, String color,
                                     String specialPrice, String money, String deviceId,
                                     String userId, String shipCost, String paymentMethod, String transId, String agent) {
        onEcoOrderView.onEcoOrderStartLoading();
        new InvokeEcoOrderApi(uniqueId, productId, quantity,
                point, size, color, specialPrice, money, deviceId,
                userId, shipCost, paymentMethod, transId, agent,
                new OnEcoOrderRequestComplete() {
                    @Override
                    public void onEcoOrderRequestSuccess(Object data) {
                        // On success the map is handed over before loading stops, while on error
                        // loading stops first; a payload that is not a HashMap throws
                        // ClassCastException before stop loading is reached.
                        onEcoOrderView.onEcoOrderData((HashMap) data);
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
