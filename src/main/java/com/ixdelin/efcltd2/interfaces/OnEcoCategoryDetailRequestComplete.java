/*
 * Callback pair for category detail requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnEcoCategoryDetailRequestComplete {
    void onEcoCategoryDetailRequestError(String error);
    void onEcoCategoryDetailRequestSuccess(Object object);

}
