/*
 * View contract for franchise account results: a typed model list, loading start/stop signals and
 * a message string.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.FranchiseAccountDataListModel;

import java.util.List;

public interface OnFranchiseAccountView {
    /**
     * Takes the parsed account list.
     */
    void onFranchiseAccountData(List<FranchiseAccountDataListModel> responseData);

    void onFranchiseAccountStartLoading();

    void onFranchiseAccountStopLoading();

    void onFranchiseAccountShowMessage(String message);
}
