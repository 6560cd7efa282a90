/*
 * View contract that receives one typed product detail model, plus loading start/stop calls and a
 * message string.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailView {
    void onEcoProductDetailData(ECOShoppingProductDetailsModel responseData);

    void onEcoProductDetailStartLoading();

    void onEcoProductDetailStopLoading();

    void onEcoProductDetailShowMessage(String message);
}
