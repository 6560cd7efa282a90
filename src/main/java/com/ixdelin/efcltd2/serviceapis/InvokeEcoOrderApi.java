package com.ixdelin.efcltd2.serviceapis;

import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.interfaces.OnEcoOrderRequestComplete;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fourteen order fields are forwarded in this exact order. They must stay aligned with the
 * parameter order of submitEcoOrder.
 */
public class InvokeEcoOrderApi {
    private OnEcoOrderRequestComplete onEcoOrderRequestComplete;
    public InvokeEcoOrderApi(final String cus_name, final String cus_mobile, final String cus_address, final String cus_store, final String cus_total,
                             final String product_id, final String sales_coordinator_code, final String introducer_code,
                             final String sup_coordinator_code, final String coordinator_code,
                             final String level_1,final String level_2,final String level_3,final String level_4,
                             OnEcoOrderRequestComplete onEcoOrderRequestComplete)
    {
        this.onEcoOrderRequestComplete=onEcoOrderRequestComplete;
        final Call<JsonObject> call=ApiUtils.getApiService("https://shop-api.example/").submitEcoOrder(cus_name,cus_mobile,cus_address,
                cus_store,cus_total,
                product_id,sales_coordinator_code,introducer_code,sup_coordinator_code,coordinator_code
                ,level_1,level_2,level_3,level_4);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful())
                {
                    // The raw JSON is copied into a map with keys "error" and "error_report". Both
                    // keys must be present in the body, because get() returns null for a missing
                    // key and getAsString would then throw.
                    HashMap<String,String> hashMap=new HashMap<>();
                    hashMap.put("error",response.body().get("error").getAsString());
                    hashMap.put("error_report",response.body().get("error_report").getAsString());
                    // A 2xx response is always delivered as success, even when "error" is
                    // non-zero. The listener has to check the map's "error" value itself.
                    onEcoOrderRequestComplete.onEcoOrderRequestSuccess(hashMap);
                }
                else
                {
                    onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure gives the same fixed message as a non-2xx status.
                onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
            }
        });
    }
}
