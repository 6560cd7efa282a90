package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.efcltd2.interfaces.OnPaymentMethodModelRequestComplete;
import com.ixdelin.efcltd2.serviceapis.InvokePaymentMethodApi;

import java.util.List;

/**
 * Loads payment methods for one member and reports list data or an error message to the view.
 */
public class PaymentMethodPresenter {
    private OnPaymentMethodModelListView paymentMethodModelListView;

    public PaymentMethodPresenter(OnPaymentMethodModelListView paymentMethodModelListView) {
        this.paymentMethodModelListView = paymentMethodModelListView;
    }

    public void paymentMethodDataResponse(String memberId) {
        paymentMethodModelListView.onPaymentMethodStartLoading();
        // The member id is passed through unchanged; the callback decides between data and
        // error.
        new InvokePaymentMethodApi(memberId, new OnPaymentMethodModelRequestComplete() {
            @Override
            public void onPaymentMethodModelRequestComplete(Object returnData) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                // The return data is cast to a raw List, so a non-list value throws
                // ClassCastException.
                paymentMethodModelListView.onPaymentMethodResponseData((List) returnData);
            }

            @Override
            public void onPaymentMethodModelRequestError(String returnData) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                paymentMethodModelListView.onPaymentMethodShowMessage(returnData);
            }
        });
    }
}
