/*
 * Gson maps the transfer answer's status and rows onto two fields. The getters return them as
 * parsed, with null for any key that is missing.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of transfer_report.php: status and one page of transfers under "report".
 */
public class FundTransferReportDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * Only one page of rows is held. An empty page may arrive as an empty list or as null.
     */
    @SerializedName("report")
    @Expose
    private List<FundTransferReportDataListModel> report;

    public Integer getError() {
        return error;
    }

    public List<FundTransferReportDataListModel> getReport() {
        return report;
    }
}
