/*
 * Loads the home-screen category list in the background and hands it to an
 * OnEcoHomeCategoryRequestComplete listener. Construction enqueues the call. The reply is sorted
 * into three outcomes: a 2xx body with error 0 passes its report, a 2xx body with any other error
 * passes its error report, and a non-2xx status passes a fixed message.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.efcltd2.interfaces.OnEcoHomeCategoryRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeCategoryApi {
    private OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete;
    public InvokeEcoHomeCategoryApi(OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete)
    {
        this.onEcoHomeCategoryRequestComplete=onEcoHomeCategoryRequestComplete;
        Call<ECOShoppingHomeCategoryModel> call=ApiUtils.getApiService("https://shop-api.example/").getEcoHomeCategories();
        call.enqueue(new Callback<ECOShoppingHomeCategoryModel>() {
            @Override
            public void onResponse(Call<ECOShoppingHomeCategoryModel> call, Response<ECOShoppingHomeCategoryModel> response) {
                if (response.isSuccessful())
                {
                    // Only error 0 counts as success. Any non-zero code forwards the text the
                    // server supplied rather than a generic message.
                    if (response.body().getError()==0)
                    {
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestSuccess(response.body().getReport());
                    }
                    else
                    {
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(response.body().getErrorReport());
                    }
                }
                else onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError("Something went wrong!");

            }

            @Override
            public void onFailure(Call<ECOShoppingHomeCategoryModel> call, Throwable t) {
                // A transport or parsing failure reports the throwable's own message, unlike the
                // fixed text used for a non-2xx status. Concatenating with an empty string turns a
                // null message into the text "null", so the listener never receives a null string.
                onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(""+t.getMessage());
            }
        });
    }
}
