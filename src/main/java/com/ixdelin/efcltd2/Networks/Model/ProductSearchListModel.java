/*
 * Gson fills one search row's code, name, brand and price, all as strings, from the keys named
 * below.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product row of product_search.php.
 */
public class ProductSearchListModel {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("brand")
    @Expose
    private String brand;
    /**
     * A string, so ordering or arithmetic on price needs parsing first.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

}
