/*
 * Retrieves a member's payment methods and forwards them to an OnPaymentMethodModelRequestComplete
 * listener. On success the listener receives the model's payments list through
 * onPaymentMethodModelRequestComplete, a method that shares the interface's name. Server-reported
 * errors, non-2xx statuses and transport failures all go to onPaymentMethodModelRequestError.
 */
package com.ixdelin.efcltd2.serviceapis;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.PaymentMethodModel;
import com.ixdelin.efcltd2.interfaces.OnPaymentMethodModelRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Constructing an instance fetches the payment methods for the member id. One callback reaches
 * the listener per response.
 */
public class InvokePaymentMethodApi {
    private OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete;
    public InvokePaymentMethodApi(String memberId,OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete)
    {
        this.onPaymentMethodModelRequestComplete=onPaymentMethodModelRequestComplete;
        Call<PaymentMethodModel> call=ApiUtils.getApiService("https://shop-api.example/").getPaymentMethodList(memberId);
        call.enqueue(new Callback<PaymentMethodModel>() {
            @Override
            public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                if (response.isSuccessful())
                {
                    // The body's error field must be 0 for the payments to be delivered. Any other
                    // code forwards the server's error report, so a 200 reply with error 1 reaches
                    // the error method.
                    if (response.body().getError()==0)
                    {
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestComplete(response.body().getPayments());
                    }
                    else
                    {
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError(response.body().getErrorReport());
                    }
                }
                else
                {
                    // A non-2xx status and the onFailure branch share this fixed message, so the
                    // listener cannot distinguish an HTTP error from a lost connection.
                    onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
            }
        });
    }
}
