/*
 * Gson reads the home-page answer into its status fields and product list. The getters return
 * those parsed values directly and the class has no setters.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of home_page.php: status and the products under "report".
 */
public class ECOShoppingProductModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the answer lacks "report", which is a different case from an empty result that
     * arrives as an empty list.
     */
    @SerializedName("report")
    @Expose
    private List<ECOShoppingProductListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingProductListModel> getReport() {
        return report;
    }
}
