/*
 * Callback pair for district list requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnDistrictListRequestComplete {
    void onDistrictListRequestError(String error);

    void onDistrictListRequestSuccess(Object object);

}
