/*
 * View contract for home category products, delivered as a HomeCategoryListModel list, with
 * loading start/stop and message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.model.HomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryProductView {
    void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> responseData);

    void onEcoHomeCategoryProductStartLoading();

    void onEcoHomeCategoryProductStopLoading();

    void onEcoHomeCategoryProductShowMessage(String message);
}
