/*
 * Callback pair for training, service and news requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnTrainingServiceNewsRequestComplete {
    void onTrainingServiceNewsRequestError(String error);
    void onTrainingServiceNewsRequestSuccess(Object object);

}
