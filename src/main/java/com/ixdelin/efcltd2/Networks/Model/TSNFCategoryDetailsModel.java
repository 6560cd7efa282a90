/*
 * Gson fills the status pair and the rows; each row becomes an empty TSNFCategoryDetailsListModel,
 * since that class declares no field for keys to map onto.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of training_service.php: status fields plus the rows.
 */
public class TSNFCategoryDetailsModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Its size still reflects the row count even though the rows carry no data.
     */
    @SerializedName("report")
    @Expose
    private List<TSNFCategoryDetailsListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<TSNFCategoryDetailsListModel> getReport() {
        return report;
    }

}
