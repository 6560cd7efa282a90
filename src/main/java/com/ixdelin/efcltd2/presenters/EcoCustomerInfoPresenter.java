/*
 * Sends the customer details, payment method and transaction id through InvokeEcoCustomerInfoApi
 * and returns the result to the view, either as an ECOShoppingCustomerInfoModel or as an error
 * message.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.efcltd2.interfaces.OnEcoCustomerInfoRequestComplete;
import com.ixdelin.efcltd2.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.efcltd2.serviceapis.InvokeEcoCustomerInfoApi;

public class EcoCustomerInfoPresenter {
    private OnEcoCustomerInfoView onEcoCustomerInfoView;

    public EcoCustomerInfoPresenter(OnEcoCustomerInfoView onEcoCustomerInfoView) {
        this.onEcoCustomerInfoView = onEcoCustomerInfoView;
    }

    /**
     * All eight Strings are passed on in the order the API constructor takes them, so swapping two
     * arguments compiles but sends the wrong values.
     */
    public void customerInfoDataResponse(String uniqueId, String paymentMethod, String transId, String deviceId, String userName, String name, String mobile, String address) {
        onEcoCustomerInfoView.onEcoCustomerInfoStartLoading();
        new InvokeEcoCustomerInfoApi(
                uniqueId,
                paymentMethod,
                transId,
                deviceId,
                userName,
                name,
                mobile,
                address,
                new OnEcoCustomerInfoRequestComplete() {
                    @Override
                    public void onEcoCustomerInfoRequestSuccess(Object data) {
                        // Unlike the error path, the data is delivered before loading stops, so
                        // the view receives its result while its loading state is still on.
                        onEcoCustomerInfoView.onEcoCustomerInfoReqData((ECOShoppingCustomerInfoModel) data);
                        onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                    }

                    @Override
                    public void onEcoCustomerInfoRequestError(String errorMsg) {
                        onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                        onEcoCustomerInfoView.onEcoCustomerInfoShowMessage(errorMsg);
                    }
                });
    }
}
