/*
 * Callback pair for division list requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnDivisionListRequestComplete {
    void onDevisionListRequestError(String error);

    void onDivisionListRequestComplete(Object object);

}
