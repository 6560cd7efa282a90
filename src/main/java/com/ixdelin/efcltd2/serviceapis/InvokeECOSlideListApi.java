/*
 * Fetches the shop's slide list in the background and reports the outcome to an
 * OnEcoSlideListRequestComplete listener. The constructor stores the listener and enqueues the
 * Retrofit call, so creating the object sends the request and no further call is needed. Retrofit
 * then invokes one of onResponse or onFailure, and each branch ends in exactly one listener
 * method.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.efcltd2.interfaces.OnEcoSlideListRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeECOSlideListApi {
    OnEcoSlideListRequestComplete requestComplete;
    public InvokeECOSlideListApi(final OnEcoSlideListRequestComplete requestComplete)
    {
        this.requestComplete=requestComplete;
        Call<ECOShoppingSlideDataModel> call=ApiUtils.getApiService("https://shop-api.example/").getEcoSlideList();
        call.enqueue(new Callback<ECOShoppingSlideDataModel>() {
            @Override
            public void onResponse(Call<ECOShoppingSlideDataModel> call, Response<ECOShoppingSlideDataModel> response) {
                if (response.isSuccessful())
                {
                    // A 2xx status alone is not success. The body's error field must also be 0
                    // before the report is passed on. Any other value, such as 1, sends the
                    // server's own error report to onEcoRequestError instead.
                    if (response.body().getError()==0)
                    {
                        requestComplete.onEcoRequestSuccess(response.body().getReport());
                    }
                    else requestComplete.onEcoRequestError(response.body().getErrorReport());
                }
                else requestComplete.onEcoRequestError("Something went wrong!");
            }

            @Override
            public void onFailure(Call<ECOShoppingSlideDataModel> call, Throwable t) {
                requestComplete.onEcoRequestError("Something went wrong!");
            }
        });
    }
}
