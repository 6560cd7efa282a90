/*
 * View contract for home product results: a typed model list, loading start/stop signals and a
 * message string.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductListModel;

import java.util.List;

public interface OnEcoHomeProductListView {
    /**
     * Takes the parsed product list.
     */
    void onEcoHomeProductReqData(List<ECOShoppingProductListModel> responseData);

    void onEcoHomeProductStartLoading();

    void onEcoHomeProductStopLoading();

    void onEcoHomeProductShowMessage(String message);
}
