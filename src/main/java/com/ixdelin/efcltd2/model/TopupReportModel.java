package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/load_report.php (topup, package and mobile banking reports): one page under
 * "report".
 */
public class TopupReportModel {
    /**
     * Shared by three report screens, so a field added here reaches all of them. This response has
     * no error_report.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<TopupReportListModel> report = null;

    public Integer getError() {
        return error;
    }

    public List<TopupReportListModel> getReport() {
        return report;
    }

}
