/*
 * Gson fills one commission row's five string fields from the keys named below.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One repurchase commission row.
 */
public class RePurchaseCommissionDataListModel {
    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("from")
    @Expose
    private String from;
    /**
     * Text, so any total needs parsing first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getAmount() {
        return amount;
    }

}
