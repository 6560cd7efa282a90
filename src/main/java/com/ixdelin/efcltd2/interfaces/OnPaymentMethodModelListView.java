/*
 * View contract for payment method results: a typed model list, loading start/stop signals and a
 * message string.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelListView {
    /**
     * Takes the parsed payment method list.
     */
    void onPaymentMethodResponseData(List<PaymentMethodModelListModel> responseData);

    void onPaymentMethodStartLoading();

    void onPaymentMethodStopLoading();

    void onPaymentMethodShowMessage(String message);
}
