/*
 * Callback pair for slide list requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnEcoSlideListRequestComplete {
    void onEcoRequestError(String error);
    void onEcoRequestSuccess(Object object);

}
