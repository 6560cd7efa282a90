/*
 * Gson fills the status code, report text and purchase rows; the getters only return the stored
 * values.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of purchase_list.php: status fields plus the purchase rows.
 */
public class PurchaseListDataModel {
    /**
     * Boxed Integer: a missing key leaves null, which throws when unboxed.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when "report" is absent.
     */
    @SerializedName("report")
    @Expose
    private List<PurchaseListDataListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PurchaseListDataListModel> getReport() {
        return report;
    }

}
