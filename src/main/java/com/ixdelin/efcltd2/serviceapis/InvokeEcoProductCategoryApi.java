/*
 * Fetches the product listing for one category and delivers it to an
 * OnEcoCategoryDetailRequestComplete listener. Retrofit calls back once and the reply is sorted
 * into three outcomes. A 2xx body with error 0 passes its report to the success method. A 2xx body
 * with any other error passes that body's error report. A non-2xx status or a transport failure
 * passes a fixed generic message.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.efcltd2.interfaces.OnEcoCategoryDetailRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The category and limit strings are passed straight to getEcoProductsByCategory, so together they
 * select a page of the category listing. Constructing the object starts the call.
 */
public class InvokeEcoProductCategoryApi {
    private OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete;
    public InvokeEcoProductCategoryApi(String category,String limit,OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete)
    {
        this.onEcoCategoryDetailRequestComplete=onEcoCategoryDetailRequestComplete;
        Call<ECOShoppingCategoryDetailModel> call=ApiUtils.getApiService("https://shop-api.example/").getEcoProductsByCategory(category,limit);
        call.enqueue(new Callback<ECOShoppingCategoryDetailModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCategoryDetailModel> call, Response<ECOShoppingCategoryDetailModel> response) {
                if (response.isSuccessful())
                {
                    // The error field, not the HTTP status, decides between the two listener
                    // methods. For example, a 200 reply with error 1 still ends in
                    // onEcoCategoryDetailRequestError, with the server's error text.
                    if (response.body().getError()==0)
                    {
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestSuccess(response.body().getReport());
                    }
                    else
                    {
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError(response.body().getErrorReport());
                    }
                }
                else onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
            }

            @Override
            public void onFailure(Call<ECOShoppingCategoryDetailModel> call, Throwable t) {
                // Failures such as a lost connection or a body that cannot be converted give the
                // same fixed text as a non-2xx status. The throwable is not passed on.
                onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
            }
        });
    }
}
