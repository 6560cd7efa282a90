/*
 * Fetches the details of one product by its id and reports them to an
 * OnEcoProductDetailsRequestComplete listener. The constructor forwards the id to
 * getEcoProductDetails and enqueues the call. On success the whole response model goes to the
 * listener rather than a single report field.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.efcltd2.interfaces.OnEcoProductDetailsRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductDetailApi {
    private OnEcoProductDetailsRequestComplete requestComplete;

    public InvokeEcoProductDetailApi(String id,final OnEcoProductDetailsRequestComplete requestComplete)
    {
        this.requestComplete=requestComplete;
        Call<ECOShoppingProductDetailsModel> call=ApiUtils.getApiService("https://shop-api.example/").getEcoProductDetails(id);
        call.enqueue(new Callback<ECOShoppingProductDetailsModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductDetailsModel> call, Response<ECOShoppingProductDetailsModel> response) {
                if (response.isSuccessful())
                {
                    // Only an error value of 0 counts as success. Any other value sends the body's
                    // error report. A non-2xx status and a transport failure both send the fixed
                    // message.
                    if (response.body().getError()==0)
                    {
                        requestComplete.onEcoProductDetailRequestSuccess(response.body());
                    }
                    else requestComplete.onEcoProductDetailRequestError(response.body().getErrorReport());
                }
                else requestComplete.onEcoProductDetailRequestError("Something went wrong!");
            }

            @Override
            public void onFailure(Call<ECOShoppingProductDetailsModel> call, Throwable t) {
                // The throwable is dropped here, so the listener sees only the generic text.
                requestComplete.onEcoProductDetailRequestError("Something went wrong!");
            }
        });
    }
}
