/*
 * Callback pair for customer info requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnEcoCustomerInfoRequestComplete {
    void onEcoCustomerInfoRequestError(String error);
    void onEcoCustomerInfoRequestSuccess(Object object);

}
