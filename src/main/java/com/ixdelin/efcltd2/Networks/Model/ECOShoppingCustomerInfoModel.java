package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of cart_submit.php: status and the user id the order lines are sent under.
 */
public class ECOShoppingCustomerInfoModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("userid")
    @Expose
    private String userid;

    /**
     * Null when "error" is missing.
     */
    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    /**
     * Null when the answer omits "userid"; check it before sending order lines under it.
     */
    public String getUserid() {
        return userid;
    }
}
