/*
 * Gson fills error, errorReport and report from the keys error, error_report and report. report
 * lists InternetPakageListModel rows in server order and stays null when that key is absent.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/load_package.php: an operator's packages under "report".
 */
public class InternetPakageModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<InternetPakageListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<InternetPakageListModel> getReport() {
        return report;
    }

}
