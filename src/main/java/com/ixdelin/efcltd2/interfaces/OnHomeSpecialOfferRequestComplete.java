/*
 * Callback pair: error text, or an untyped result with a source string.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnHomeSpecialOfferRequestComplete {
    void onHomeSpecialOfferRequestError(String error);
    void onHomeSpecialOfferRequestSuccess(Object object, String messageFrom);

}
