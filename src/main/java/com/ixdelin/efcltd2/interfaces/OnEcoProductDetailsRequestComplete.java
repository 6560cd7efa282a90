/*
 * Callback pair for product detail requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnEcoProductDetailsRequestComplete {
    void onEcoProductDetailRequestError(String error);
    void onEcoProductDetailRequestSuccess(Object object);

}
