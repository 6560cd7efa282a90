package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of otp.php: status fields and the OTP the app compares locally.
 */
public class OTPMainModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Integer, so a quoted "0123" becomes 123. Compare it numerically, not as text.
     */
    @SerializedName("otp")
    @Expose
    private Integer otp;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public Integer getOTP() {
        return otp;
    }

}
