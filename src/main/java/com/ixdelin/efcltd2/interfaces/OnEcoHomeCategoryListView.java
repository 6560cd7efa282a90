/*
 * View contract for home category results: a typed model list, loading start/stop signals and a
 * message string.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryListView {
    /**
     * Takes the parsed home category list.
     */
    void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> responseData);

    void onEcoHomeCategoryStartLoading();

    void onEcoHomeCategoryStopLoading();

    void onEcoHomeCategoryShowMessage(String message);
}
