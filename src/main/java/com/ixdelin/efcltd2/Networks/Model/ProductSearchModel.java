/*
 * Gson fills the status pair and the matching products in one parse; the getters just return them.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of product_search.php: status fields plus the product rows.
 */
public class ProductSearchModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * Null when the answer carries no "error_report" key.
     */
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when "report" is absent, so guard before iterating.
     */
    @SerializedName("report")
    @Expose
    private List<ProductSearchListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ProductSearchListModel> getReport() {
        return report;
    }

}
