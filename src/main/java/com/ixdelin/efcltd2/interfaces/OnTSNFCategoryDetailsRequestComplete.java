/*
 * Callback pair for category detail requests: error text or untyped result.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnTSNFCategoryDetailsRequestComplete {
    void onTSNFCategoryDetailsRequestError(String error);
    void onTSNFCategoryDetailsRequestSuccess(Object object);

}
