/*
 * View contract for category detail results: a typed model list, loading start/stop signals and a
 * message string.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCategoryDetailListModel;

import java.util.List;

public interface OnEcoCategoryDetailListView {
    /**
     * Takes the parsed category detail list.
     */
    void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> responseData);

    void onEcoCategoryDetailStartLoading();

    void onEcoCategoryDetailStopLoading();

    void onEcoCategoryDetailShowMessage(String message);
}
