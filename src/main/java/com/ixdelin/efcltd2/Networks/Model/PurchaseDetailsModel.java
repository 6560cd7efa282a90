/*
 * Gson fills the status pair and voucher lines from one answer; no setter exists, so only parsing
 * sets them.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of voucher_report.php: status fields plus the voucher lines.
 */
public class PurchaseDetailsModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when "report" is missing; an empty array yields an empty list.
     */
    @SerializedName("report")
    @Expose
    private List<PurchaseDetailsListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PurchaseDetailsListModel> getReport() {
        return report;
    }

}
