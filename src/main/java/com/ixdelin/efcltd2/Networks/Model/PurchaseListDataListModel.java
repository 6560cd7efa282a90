/*
 * Gson fills one purchase row's five fields, all strings, from the keys named in @SerializedName.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One purchase row of purchase_list.php; voucher opens PurchaseDetailsActivity.
 */
public class PurchaseListDataListModel {
    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Unit and amount are strings, so sums over rows need parsing by the caller.
     */
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Kept as the string sent, so it is passed on exactly as the server wrote it.
     */
    @SerializedName("voucher")
    @Expose
    private String voucher;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getUnit() {
        return unit;
    }

    public String getAmount() {
        return amount;
    }

    public String getVoucher() {
        return voucher;
    }

}
