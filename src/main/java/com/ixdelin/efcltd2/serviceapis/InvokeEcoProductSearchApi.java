/*
 * Sends a search query to getEcoProductSearchList and passes the matching report to an
 * OnEcoProductSearchRequestComplete listener. Construction enqueues the call. Each outcome calls
 * exactly one listener method: success with the report, or error with either the server's error
 * report, a fixed message, or the failure's own message.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.efcltd2.interfaces.OnEcoProductSearchRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductSearchApi {
    private OnEcoProductSearchRequestComplete requestComplete;
    public InvokeEcoProductSearchApi(String query,final OnEcoProductSearchRequestComplete requestComplete)
    {
        this.requestComplete=requestComplete;
        Call<ECOShoppingProductSearchModel> call=ApiUtils.getApiService("https://shop-api.example/").getEcoProductSearchList(query);
        call.enqueue(new Callback<ECOShoppingProductSearchModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductSearchModel> call, Response<ECOShoppingProductSearchModel> response) {
                if (response.isSuccessful())
                {
                    // A 2xx reply still needs error 0 in its body. For example, error 3 on a 200
                    // forwards the body's error report to onEcoProductSearchRequestError.
                    if (response.body().getError()==0)
                    {
                        requestComplete.onEcoProductSearchRequestSuccess(response.body().getReport());
                    }
                    else requestComplete.onEcoProductSearchRequestError(response.body().getErrorReport());
                }
                else requestComplete.onEcoProductSearchRequestError("Something went wrong!");
            }

            @Override
            public void onFailure(Call<ECOShoppingProductSearchModel> call, Throwable t) {
                // Here the throwable's message is passed on instead of the fixed text. The
                // empty-string concatenation turns a null message into "null".
                requestComplete.onEcoProductSearchRequestError(""+t.getMessage());
            }
        });
    }

}
