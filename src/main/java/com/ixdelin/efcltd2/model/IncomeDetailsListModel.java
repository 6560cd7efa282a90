/*
 * Holds one element of IncomeDetailsModel's report list. amount arrives as a String, so any
 * arithmetic on it needs parsing first. Each field stays null when its key is missing from the
 * row.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One income row; every value is shown as text.
 */
public class IncomeDetailsListModel {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getDate() {
        return date;
    }

    public String getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

}
