/*
 * Callback pair for product search requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnEcoProductSearchRequestComplete {
    void onEcoProductSearchRequestError(String error);
    void onEcoProductSearchRequestSuccess(Object object);

}
