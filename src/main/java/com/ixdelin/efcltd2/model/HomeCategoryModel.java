/*
 * Gson fills error, errorReport and menu from the keys error, error_report and menu. menu holds
 * HomeCategoryListModel rows in server order and stays null when the key is absent.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/category_wise_product.php: the category rows under "menu".
 */
public class HomeCategoryModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("menu")
    @Expose
    private List<HomeCategoryListModel> menu = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<HomeCategoryListModel> getMenu() {
        return menu;
    }

}
