/*
 * Callback pair for franchise account requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnFranchiseAccountRequestComplete {
    void onFranchiseAccountRequestError(String error);
    void onFranchiseAccountRequestSuccess(Object object);

}
