/*
 * Callback pair for order requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnEcoOrderRequestComplete {
    void onEcoOrderRequestError(String error);
    void onEcoOrderRequestSuccess(Object object);

}
