/*
 * Gson fills the four String fields from amount, mobile, status and date. Amount is text here, so
 * formatting or summing it needs a parse by the caller. Missing keys give null.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge report row; every value is shown as text.
 */
public class TopupReportListModel {
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("date")
    @Expose
    private String date;

    public String getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

}
