/*
 * Fetches a matching list and reports it through OnDataParsingRequestComplete, the interface
 * InvokePurchaseDetailsApi also uses. A listener shared by both calls receives a report from the
 * matching model in one case and from the purchase-details model in the other. The callback picks
 * exactly one of onDataParsingSuccess or onDataParsingError for each reply.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.efcltd2.model.MatchingModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The id and limit strings are forwarded to getMatchingList. Constructing the object starts the
 * request at once.
 */
public class InvokeMatchingListApi {
    private OnDataParsingRequestComplete requestComplete;
    public InvokeMatchingListApi(String id,String limit,OnDataParsingRequestComplete requestComplete)
    {
        this.requestComplete=requestComplete;
        Call<MatchingModel> call=ApiUtils.getApiService("https://shop-api.example/").getMatchingList(id,limit);
        call.enqueue(new Callback<MatchingModel>() {
            @Override
            public void onResponse(Call<MatchingModel> call, Response<MatchingModel> response) {
                if (response.isSuccessful())
                {
                    // Only error 0 in a 2xx body counts as success. For example, a 200 reply with
                    // error 1 forwards the body's error report instead of the list.
                    if (response.body().getError()==0)
                    {
                        requestComplete.onDataParsingSuccess(response.body().getReport());
                    }
                    else
                    {
                        requestComplete.onDataParsingError(response.body().getErrorReport());
                    }
                }
                else
                {
                    // A non-2xx status gives the fixed text, and a transport failure in onFailure
                    // gives the same text. The two are indistinguishable to the listener.
                    requestComplete.onDataParsingError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<MatchingModel> call, Throwable t) {
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });
    }
}
