/*
 * Gson fills the status code, report text and product rows from one answer; the class only exposes
 * them.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of product_list.php: status fields plus the product rows.
 */
public class ProductListDataModel {
    /**
     * Boxed Integer: null when the key is absent, and unboxing null throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<ProductListDataListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ProductListDataListModel> getReport() {
        return report;
    }

}
