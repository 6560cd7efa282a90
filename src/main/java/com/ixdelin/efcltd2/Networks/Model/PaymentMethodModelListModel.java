/*
 * Gson sets both strings from the "method" and "acc" keys; either is null when its key is absent.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment method: its name and account number.
 */
public class PaymentMethodModelListModel {
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("acc")
    @Expose
    private String acc;

    public String getMethod() {
        return method;
    }

    public String getAcc() {
        return acc;
    }

}
