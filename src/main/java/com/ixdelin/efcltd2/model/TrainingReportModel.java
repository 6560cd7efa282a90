/*
 * Gson makes one TrainingReportListModel per element of the report array. Error is a boxed Integer
 * and, like the list, is null when its key is missing.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/training_report.php: one page under "report".
 */
public class TrainingReportModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<TrainingReportListModel> report = null;

    public Integer getError() {
        return error;
    }

    public List<TrainingReportListModel> getReport() {
        return report;
    }

}
