/*
 * Maps one category entry of a Gson reply, keyed by the capitalised keys SL, Category and Product,
 * where Product nests a list of HomeCategoryProductListModel entries.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCategoryListModel {

    @SerializedName("SL")
    @Expose
    private String sL;
    @SerializedName("Category")
    @Expose
    private String category;
    /**
     * Stays null when the Product key is absent, while an empty JSON array yields an empty list,
     * so callers must check for both.
     */
    @SerializedName("Product")
    @Expose
    private List<HomeCategoryProductListModel> product = null;

    private final static long serialVersionUID = -3950022079194961929L;

    public String getSL() {
        return sL;
    }

    public void setSL(String sL) {
        this.sL = sL;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<HomeCategoryProductListModel> getProduct() {
        return product;
    }

    public void setProduct(List<HomeCategoryProductListModel> product) {
        this.product = product;
    }

}
