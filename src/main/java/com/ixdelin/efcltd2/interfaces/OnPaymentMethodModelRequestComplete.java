/*
 * Callback pair for payment method requests: untyped result or error text.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnPaymentMethodModelRequestComplete {
    void onPaymentMethodModelRequestComplete(Object object);
    void onPaymentMethodModelRequestError(String error);

}
