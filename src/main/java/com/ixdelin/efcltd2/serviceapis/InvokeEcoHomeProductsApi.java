/*
 * Fetches the product list for the home screen and passes it to an OnEcoHomeProductRequestComplete
 * listener. The constructor enqueues the call. Every outcome ends in one listener call: the report
 * on success, and either the server's error report or a fixed message otherwise.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.efcltd2.interfaces.OnEcoHomeProductRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeProductsApi {
    private OnEcoHomeProductRequestComplete requestComplete;
    public InvokeEcoHomeProductsApi(final OnEcoHomeProductRequestComplete requestComplete)
    {
        this.requestComplete=requestComplete;
        Call<ECOShoppingProductModel> call=ApiUtils.getApiService("https://shop-api.example/").getEcoHomeProducts();
        call.enqueue(new Callback<ECOShoppingProductModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductModel> call, Response<ECOShoppingProductModel> response) {
                if (response.isSuccessful())
                {
                    // Success needs both a 2xx status and an error value of 0. For example, a 200
                    // reply with error 1 goes to onEcoHomeProductRequestError carrying the body's
                    // error report.
                    if (response.body().getError()==0)
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getReport());
                    else requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                }
                else requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }

            @Override
            public void onFailure(Call<ECOShoppingProductModel> call, Throwable t) {
                // A network or parsing failure looks the same to the listener as a non-2xx status,
                // because both pass the same fixed message.
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });

    }
}
