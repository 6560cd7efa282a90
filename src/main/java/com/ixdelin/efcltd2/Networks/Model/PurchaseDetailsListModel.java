package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a purchase voucher; qnt and amount are integer strings (amount may carry commas).
 */
public class PurchaseDetailsListModel {
    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Plain integer text such as "3"; parse it before multiplying.
     */
    @SerializedName("qnt")
    @Expose
    private String qnt;
    /**
     * Strip commas before parsing: "1,250" fails Integer.parseInt, while "1250" gives 1250.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getName() {
        return name;
    }

    public String getQnt() {
        return qnt;
    }

    public String getAmount() {
        return amount;
    }

}
