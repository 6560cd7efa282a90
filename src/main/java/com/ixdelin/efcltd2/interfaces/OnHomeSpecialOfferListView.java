/*
 * View contract for special offer results with a source tag string, plus loading start/stop and
 * message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.HomeSpecialOfferListModel;

import java.util.List;

public interface OnHomeSpecialOfferListView {
    /**
     * messageFrom is the same extra string that the request callback receives alongside its
     * result.
     */
    void onHomeSpecialOfferData(List<HomeSpecialOfferListModel> responseData, String messageFrom);

    void onHomeSpecialOfferStartLoading();

    void onHomeSpecialOfferStopLoading();

    void onHomeSpecialOfferShowMessage(String message);
}
