/*
 * View contract taking franchise info data as a raw HashMap, plus loading and message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import java.util.HashMap;

public interface OnFranchiseInfoView {
    void onFranchiseInfoData(HashMap responseData);

    void onFranchiseInfoStartLoading();

    void onFranchiseInfoStopLoading();

    void onFranchiseInfoShowMessage(String message);
}
