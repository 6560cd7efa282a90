/*
 * Gson fills one transfer row's five text fields from JSON keys of the same names. Numbers such as
 * an amount of 500 are stored as their text, "500".
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transfer report row; every value is shown as text.
 */
public class FundTransferReportDataListModel {
    @SerializedName("serial")
    @Expose
    private String serial;
    /**
     * "from" and "to" are plain field names in Java, so each one maps its JSON key with no
     * renaming needed.
     */
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
