/*
 * Callback pair for training form requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnTrainingRequestFormRequestComplete {
    void onTrainingRequestFormRequestError(String error);
    void onTrainingRequestFormRequestSuccess(Object object);

}
