/*
 * Callback pair for home product requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnEcoHomeProductRequestComplete {
    void onEcoHomeProductRequestError(String error);
    void onEcoHomeProductRequestSuccess(Object object);

}
