/*
 * Callback pair for franchise info requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnFranchiseInfoRequestComplete {
    void onFranchiseInfoRequestError(String error);
    void onFranchiseInfoRequestSuccess(Object object);

}
