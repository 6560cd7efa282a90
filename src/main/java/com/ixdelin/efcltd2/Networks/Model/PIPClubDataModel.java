/*
 * Gson fills the status code, report text and rows from one answer; no setter exists, so only
 * parsing sets them.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of pip_club.php: status fields plus the report rows.
 */
public class PIPClubDataModel {
    /**
     * A missing key leaves null, and unboxing null into an int throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<PIPClubDataListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PIPClubDataListModel> getReport() {
        return report;
    }

}
