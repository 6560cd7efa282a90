/*
 * Gson builds this from the category answer: two status fields plus the list of categories, each
 * read from the key in its @SerializedName.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of home_page_category.php: status and the categories under "report".
 */
public class ECOShoppingHomeCategoryModel {
    /**
     * Stays null when "error" is absent, and a quoted integer like "1" is still accepted by Gson's
     * Integer reading.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<ECOShoppingHomeCategoryListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingHomeCategoryListModel> getReport() {
        return report;
    }
}
