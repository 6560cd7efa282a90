/*
 * Gson fills the status pair and the method list from one answer; the getters just return the
 * stored references.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of online_payment.php: status fields plus the payment methods.
 */
public class PaymentMethodModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when "payments" is missing; an empty array gives an empty list.
     */
    @SerializedName("payments")
    @Expose
    private List<PaymentMethodModelListModel> payments;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PaymentMethodModelListModel> getPayments() {
        return payments;
    }

}
