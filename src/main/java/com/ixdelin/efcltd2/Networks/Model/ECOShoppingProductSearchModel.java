/*
 * Gson maps the search answer's "error", "error_report" and "report" keys onto these fields, and
 * each one stays null when its key is missing.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of search_product.php: status and the hits under "report".
 */
public class ECOShoppingProductSearchModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * An empty search can come back as an empty list, or as null if the key is dropped, so both
     * need handling before counting hits.
     */
    @SerializedName("report")
    @Expose
    private List<ECOShoppingProductSearchListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingProductSearchListModel> getReport() {
        return report;
    }
}
