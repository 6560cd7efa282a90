package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of api/own_fund_transfer_info.php: whether an OTP is asked for, the balance and the
 * minimum transfer.
 */
public class OwnFundInfo {
    /**
     * Gson leaves each Integer null when its key is absent, so unboxing error, otp or minimum can
     * throw.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * 1 = the transfer needs an OTP, 0 = it does not.
     */
    @SerializedName("otp")
    @Expose
    private Integer otp;
    /**
     * Balance is a String but minimum is an Integer, so comparing the two needs a parse first.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("minimum")
    @Expose
    private Integer minimum;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public Integer getOtp() {
        return otp;
    }

    public String getBalance() {
        return balance;
    }

    public Integer getMinimum() {
        return minimum;
    }

}
