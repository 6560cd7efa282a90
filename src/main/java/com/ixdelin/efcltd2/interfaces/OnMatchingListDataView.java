/*
 * View contract taking an untyped matching list result, plus loading and message calls.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnMatchingListDataView {
    void onMatchingListResponseData(Object responseData);

    void onMatchingListStartLoading();

    void onMatchingListStopLoading();

    void onMatchingListShowMessage(String message);

}
