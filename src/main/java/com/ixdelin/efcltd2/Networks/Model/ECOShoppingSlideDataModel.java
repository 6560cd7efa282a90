/*
 * Gson reads the slide answer into two status fields and a list of slides. None of them can be
 * changed after parsing because the class has no setters.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of slide.php: status and the slides under "report".
 */
public class ECOShoppingSlideDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * getReport returns this parsed list itself. It is null when the "report" key is absent.
     */
    @SerializedName("report")
    @Expose
    private List<ECOShoppingSlideDataListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingSlideDataListModel> getReport() {
        return report;
    }
}
