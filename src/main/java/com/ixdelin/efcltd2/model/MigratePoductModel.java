/*
 * Gson fills the three fields from the keys named in their annotations, and each element of the
 * products array becomes one MigratePoductListModel. There are no setters, so the parsed object is
 * read-only. A key missing from the JSON leaves its field null, the list included.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/joining_product.php: the joining products under "products", as join_form.php sends them.
 */
public class MigratePoductModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("products")
    @Expose
    private List<MigratePoductListModel> products = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MigratePoductListModel> getProducts() {
        return products;
    }

}
