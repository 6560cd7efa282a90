/*
 * Fetches the home-screen products grouped by category. It reuses the
 * OnEcoHomeProductRequestComplete interface also used by the plain home-products call, and
 * enqueues the request in the constructor. On success the listener's method receives the model's
 * menu, not a report field.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.efcltd2.model.HomeCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeCategoryProductsApi {
    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeHomeCategoryProductsApi(final OnEcoHomeProductRequestComplete requestComplete)
    {
        this.requestComplete=requestComplete;
        Call<HomeCategoryModel> call=ApiUtils.getApiService("https://shop-api.example/").getProductByCategoryHome();
        call.enqueue(new Callback<HomeCategoryModel>() {
            @Override
            public void onResponse(Call<HomeCategoryModel> call, Response<HomeCategoryModel> response) {
                if (response.isSuccessful())
                {
                    // Success needs a 2xx status and error 0. Otherwise the body's error report or
                    // a fixed message goes to onEcoHomeProductRequestError.
                    if (response.body().getError()==0)
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getMenu());
                    else requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                }
                else requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }

            @Override
            public void onFailure(Call<HomeCategoryModel> call, Throwable t) {
                // A transport failure is reported with the same fixed message as a non-2xx status.
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });

    }
}
