package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of api/load_rate.php: the charge and the rate for one amount.
 */
public class TopupRateModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Gson parses commission itself, so a non-numeric value fails the whole response. A bad rate
     * fails only later, at Double.parseDouble.
     */
    @SerializedName("commission")
    @Expose
    private Double commission;
    /**
     * A String: callers parse it with Double.parseDouble.
     */
    @SerializedName("rate")
    @Expose
    private String rate;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public Double getCommission() {
        return commission;
    }

    public String getRate() {
        return rate;
    }

}
