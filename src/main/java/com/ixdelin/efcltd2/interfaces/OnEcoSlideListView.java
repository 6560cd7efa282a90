/*
 * View contract for slide list results: a typed model list, loading start/stop signals and a
 * message string.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingSlideDataListModel;

import java.util.List;

public interface OnEcoSlideListView {
    /**
     * Takes the parsed slide list.
     */
    void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> responseData);

    void onECOSlideListStartLoading();

    void onECOSlideListStopLoading();

    void onECOSlideListShowMessage(String message);
}
