/*
 * Gson fills error, errorReport and report from the keys error, error_report and report. report
 * holds IncomeDetailsListModel rows in server order and is null when the key is absent.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/report.php: one page of income rows under "report".
 */
public class IncomeDetailsModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<IncomeDetailsListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<IncomeDetailsListModel> getReport() {
        return report;
    }

}
