/*
 * Gson maps the special-offer answer onto four fields: the status pair, the offer's category name,
 * and its products. Each field stays null when its key is absent.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of home_special_category.php: status, the offer's category name and its products under
 * "report".
 */
public class HomeSpecialOfferModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * A plain String holding the offer's category name as sent. It is separate from the product
     * list and is not checked against it.
     */
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("report")
    @Expose
    private List<HomeSpecialOfferListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getCategory() {
        return category;
    }

    public List<HomeSpecialOfferListModel> getReport() {
        return report;
    }
}
