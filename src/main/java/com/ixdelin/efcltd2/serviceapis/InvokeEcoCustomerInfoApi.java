/*
 * Sends a customer's payment and contact details to the shop API and tells an
 * OnEcoCustomerInfoRequestComplete listener how it went. The eight strings go unchanged, in the
 * same order, to submitEcoCustomerInfo, and the constructor enqueues the call at once. On success
 * the listener gets the whole response model, not a single report field, so it can read anything
 * the server returned.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.efcltd2.interfaces.OnEcoCustomerInfoRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoCustomerInfoApi {
    private OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete;
    public InvokeEcoCustomerInfoApi(final String unique_id,final String payment_method,final String trans_id,final String device_id,final String user_name,final String name,final String mobile,final String address,OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete )
    {
        this.onEcoCustomerInfoRequestComplete=onEcoCustomerInfoRequestComplete;
        // Argument order must match submitEcoCustomerInfo's parameters. All of them are plain
        // strings, so swapping two, such as name and mobile, would still compile but send the
        // values under the wrong fields.
        final Call<ECOShoppingCustomerInfoModel> call=ApiUtils.getApiService("https://shop-api.example/").submitEcoCustomerInfo(unique_id,payment_method,trans_id,device_id,user_name,name,mobile,address);
        call.enqueue(new Callback<ECOShoppingCustomerInfoModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCustomerInfoModel> call, final Response<ECOShoppingCustomerInfoModel> response) {
                if (response.isSuccessful())
                {
                    // An error value of 0 in the body marks success. For example, an HTTP 200
                    // whose body carries error 2 still reaches onEcoCustomerInfoRequestError,
                    // together with the body's error report.
                    if (response.body().getError()==0)
                    {
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestSuccess(response.body());
                    }
                    else
                    {
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError(response.body().getErrorReport());
                    }
                }
                else
                {
                    onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
                }
            }

            // A network or parsing failure gives the same fixed message as a non-2xx status.
            @Override
            public void onFailure(Call<ECOShoppingCustomerInfoModel> call, Throwable t) {
                onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
            }
        });
    }
}
