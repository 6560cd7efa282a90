/*
 * Gson fills one withdraw row's eight string fields from the keys named in @SerializedName; a key
 * missing from the row leaves its field null.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One withdraw report row.
 */
public class WithdrawReportDataListModel {
    @SerializedName("agent")
    @Expose
    private String agent;
    /**
     * Request, charge and withdraw values are all strings, so any arithmetic between them needs
     * parsing first, which fails on non-numeric text.
     */
    @SerializedName("request")
    @Expose
    private String request;
    @SerializedName("charge")
    @Expose
    private String charge;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("withdraw")
    @Expose
    private String withdraw;
    @SerializedName("method")
    @Expose
    private String method;
    /**
     * Date and time arrive as separate strings; combining them into one instant is left to the
     * caller.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;

    public String getAgent() {
        return agent;
    }

    public String getRequest() {
        return request;
    }

    public String getCharge() {
        return charge;
    }

    public String getStatus() {
        return status;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getMethod() {
        return method;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

}
