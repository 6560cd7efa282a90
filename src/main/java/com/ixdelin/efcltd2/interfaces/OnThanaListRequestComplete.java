/*
 * Callback pair for thana list requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnThanaListRequestComplete {
    void onThanaListRequestError(String error);

    void onThanaListRequestSuccess(Object object);

}
