/*
 * Gson fills one row's serial, date and amount from the matching keys, all as strings.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One PIP club report row.
 */
public class PIPClubDataListModel {
    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Kept as text, so whatever formatting the server sends survives, but sums need parsing.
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

    public String getAmount() {
        return amount;
    }

}
