/*
 * Callback pair for franchise application requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnFranchiseApplicationRequestComplete {
    void onFranchiseApplicationRequestError(String error);
    void onFranchiseApplicationRequestSuccess(Object object);

}
