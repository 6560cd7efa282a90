/*
 * Gson maps the status keys and the product array of one category page onto these fields, and the
 * getters return the parsed values with no conversion.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of category_wise_prodict.php: status and one page of products under "report".
 */
public class ECOShoppingCategoryDetailModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * An empty page can arrive as an empty list, or as null when "report" is missing. Callers that
     * count or iterate the rows must allow for both.
     */
    @SerializedName("report")
    @Expose
    private List<ECOShoppingCategoryDetailListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingCategoryDetailListModel> getReport() {
        return report;
    }
}
