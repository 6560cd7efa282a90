/*
 * Gson fills the status pair and the rows; each row becomes a TrainingServiceNewsListModel, which
 * declares no field, so only the row count survives parsing.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of training_service_category.php: status fields plus the rows.
 */
public class TrainingServiceNewsDataModel {
    /**
     * Null when absent; unboxing null throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<TrainingServiceNewsListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<TrainingServiceNewsListModel> getReport() {
        return report;
    }

}
