/*
 * View contract taking an untyped result, plus loading and message calls.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnParsedDataView {
    void onResponseData(Object responseData);

    void onStartLoading();

    void onStopLoading();

    void onShowMessage(String message);

}
