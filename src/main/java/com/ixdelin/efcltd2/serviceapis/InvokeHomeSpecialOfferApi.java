/*
 * Loads the special-offer products for the home screen and reports them to an
 * OnHomeSpecialOfferRequestComplete listener. The constructor enqueues the call. On success the
 * listener receives two values read from the same body, the report and the category, in one call.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.HomeSpecialOfferModel;
import com.ixdelin.efcltd2.interfaces.OnHomeSpecialOfferRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeSpecialOfferApi {
    private OnHomeSpecialOfferRequestComplete requestComplete;
    public InvokeHomeSpecialOfferApi(final OnHomeSpecialOfferRequestComplete requestComplete)
    {
        this.requestComplete=requestComplete;
        Call<HomeSpecialOfferModel> call=ApiUtils.getApiService("https://shop-api.example/").getEcoHomeSpecialOfferProducts();
        call.enqueue(new Callback<HomeSpecialOfferModel>() {
            @Override
            public void onResponse(Call<HomeSpecialOfferModel> call, Response<HomeSpecialOfferModel> response) {
                if (response.isSuccessful())
                {
                    // Error 0 in a 2xx body triggers the success call with both values. Any other
                    // error code sends the body's error report. A non-2xx status or a transport
                    // failure sends the fixed message.
                    if (response.body().getError()==0)
                        requestComplete.onHomeSpecialOfferRequestSuccess(response.body().getReport(),response.body().getCategory());
                    else requestComplete.onHomeSpecialOfferRequestError(response.body().getErrorReport());
                }
                else requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
            }

            @Override
            public void onFailure(Call<HomeSpecialOfferModel> call, Throwable t) {
                requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
            }
        });

    }
}
