/*
 * View contract that receives one typed customer info model, plus loading start/stop calls and a
 * message string.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoView {
    void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel responseData);

    void onEcoCustomerInfoStartLoading();

    void onEcoCustomerInfoStopLoading();

    void onEcoCustomerInfoShowMessage(String message);
}
