/*
 * Gson maps the six keys onto boxed fields, so every one of them, not only wallet, reads as null
 * when its key is missing. There are no setters, so the values are fixed once parsed.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of api/load_permission.php and api/load_permission2.php.
 */
public class TopupUserInfo {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when "wallet" is absent; callers check before use.
     */
    @SerializedName("wallet")
    @Expose
    private Double wallet;
    @SerializedName("maximum")
    @Expose
    private Integer maximum;
    @SerializedName("minimum")
    @Expose
    private Integer minimum;
    /**
     * 0 = the user may recharge.
     */
    @SerializedName("permission")
    @Expose
    private Integer permission;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public Double getWallet() {
        return wallet;
    }

    public Integer getMaximum() {
        return maximum;
    }

    public Integer getMinimum() {
        return minimum;
    }

    /**
     * This is boxed like the rest. An int comparison unboxes it, and that throws
     * NullPointerException when permission was absent from the response.
     */
    public Integer getPermission() {
        return permission;
    }

}
