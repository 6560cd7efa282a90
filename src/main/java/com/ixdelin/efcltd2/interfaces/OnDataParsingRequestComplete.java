/*
 * Callback pair: an error message string or an untyped result object.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnDataParsingRequestComplete {
    void onDataParsingError(String error);

    void onDataParsingSuccess(Object object);

}
