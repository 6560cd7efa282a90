package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

/**
 * View that receives the product search results, plus loading and message callbacks.
 */
public interface OnEcoProductSearchListView {
    void onEcoProductSearchReqData(List<ECOShoppingProductSearchListModel> responseData);

    void onEcoProductSearchStartLoading();

    void onEcoProductSearchStopLoading();

    void onEcoProductSearchMessage(String message);
}
