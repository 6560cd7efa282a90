/*
 * View contract for category detail results, delivered as a TSNFCategoryDetailsListModel list,
 * with loading start/stop and message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.TSNFCategoryDetailsListModel;

import java.util.List;

public interface OnTSNFCategoryDetailsListView {
    /**
     * Takes the parsed details list.
     */
    void onTSNFCategoryDetailsReqData(List<TSNFCategoryDetailsListModel> data);

    void onTSNFCategoryDetailsStartLoading();

    void onTSNFCategoryDetailsStopLoading();

    void oonTSNFCategoryDetailsShowMessage(String message);

}
