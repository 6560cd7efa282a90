/*
 * Holds one element of InternetPakageModel's report list, with amount kept as the String the
 * server sent.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One internet package: its title and its price.
 */
public class InternetPakageListModel {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

}
