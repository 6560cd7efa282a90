/*
 * Looks up the purchase report for a voucher through getVoucherReport and reports it to an
 * OnDataParsingRequestComplete listener. The constructor enqueues the call, and each reply ends in
 * exactly one listener method.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.efcltd2.interfaces.OnDataParsingRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePurchaseDetailsApi {
    private OnDataParsingRequestComplete requestComplete;
    public InvokePurchaseDetailsApi(String voucher,final OnDataParsingRequestComplete requestComplete)
    {
        this.requestComplete=requestComplete;
        Call<PurchaseDetailsModel> call=ApiUtils.getApiService("https://shop-api.example/").getVoucherReport(voucher);
        call.enqueue(new Callback<PurchaseDetailsModel>() {
            @Override
            public void onResponse(Call<PurchaseDetailsModel> call, Response<PurchaseDetailsModel> response) {
                if (response.isSuccessful())
                {
                    // Success requires error 0 in a 2xx body. A non-zero code forwards the body's
                    // error report, and a non-2xx status or a transport failure gives the fixed
                    // message.
                    if (response.body().getError()==0)
                        requestComplete.onDataParsingSuccess(response.body().getReport());
                    else requestComplete.onDataParsingError(response.body().getErrorReport());
                }
                else requestComplete.onDataParsingError("Something went wrong!");
            }

            @Override
            public void onFailure(Call<PurchaseDetailsModel> call, Throwable t) {
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });
    }
}
