/*
 * Callback pair for home category requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnEcoHomeCategoryRequestComplete {
    void onEcoHomeCategoryRequestError(String error);
    void onEcoHomeCategoryRequestSuccess(Object object);

}
