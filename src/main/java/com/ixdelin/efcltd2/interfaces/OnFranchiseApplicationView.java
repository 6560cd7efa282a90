/*
 * View contract taking franchise application response data as a raw HashMap, plus loading
 * start/stop and message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import java.util.HashMap;

public interface OnFranchiseApplicationView {
    void onFranchiseApplicationData(HashMap responseData);

    void onFranchiseApplicationStartLoading();

    void onFranchiseApplicationStopLoading();

    void onFranchiseApplicationShowMessage(String message);
}
