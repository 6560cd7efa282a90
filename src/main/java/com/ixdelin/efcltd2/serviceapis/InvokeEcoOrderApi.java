/*
 * Submits an order, given as fourteen strings, to submitEcoOrder and reports the reply to an
 * OnEcoOrderRequestComplete listener. The body is read as a raw Gson JsonObject rather than a
 * model, so the listener receives a map holding only the "error" and "error_report" values.
 * Success here only means a 2xx status: the error value is not checked, so the listener has to
 * read the map's "error" entry to tell whether the server accepted the order.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.interfaces.OnEcoOrderRequestComplete;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoOrderApi {
    private OnEcoOrderRequestComplete onEcoOrderRequestComplete;
    public InvokeEcoOrderApi(final String unique_id, final String product_id, final String quantity, final String point, final String size,
                             final String color, final String special_price, final String money,
                             final String device_id, final String user_id,
                             final String ship_cost,final String payment_method,final String trans_id,final String agent,
                             OnEcoOrderRequestComplete onEcoOrderRequestComplete)
    {
        this.onEcoOrderRequestComplete=onEcoOrderRequestComplete;
        // The strings are forwarded in the order submitEcoOrder declares them. Because every
        // argument is a String, a misordered pair such as quantity and point would still compile.
        final Call<JsonObject> call=ApiUtils.getApiService("https://shop-api.example/").submitEcoOrder(unique_id,product_id,quantity,
                point,size,
                color,special_price,money,device_id,user_id
                ,ship_cost,payment_method,trans_id,agent);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful())
                {
                    // Both entries are read with getAsString, so a numeric error such as 0 arrives
                    // in the map as the string "0".
                    HashMap<String,String> hashMap=new HashMap<>();
                    hashMap.put("error",response.body().get("error").getAsString());
                    hashMap.put("error_report",response.body().get("error_report").getAsString());
                    onEcoOrderRequestComplete.onEcoOrderRequestSuccess(hashMap);
                }
                else
                {
                    // A non-2xx status and a transport failure both pass the same fixed message,
                    // so the listener cannot tell them apart.
                    onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
            }
        });
    }
}
