package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

/**
 * The data callback carries search results even though its name says category.
 */
public interface OnEcoProductSearchListView {
    void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> responseData);

    void onEcoProductSearchStartLoading();

    void onEcoProductSearchStopLoading();

    void onEcoProductSearchMessage(String message);
}
