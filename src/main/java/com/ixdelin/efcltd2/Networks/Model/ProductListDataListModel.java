/*
 * Gson fills one product row from six keys; every value, including price and point, stays a
 * string.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product row of product_list.php; image is a path under the session baseURL.
 */
public class ProductListDataListModel {
    /**
     * Null when the row has no "image" key.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("brand")
    @Expose
    private String brand;
    /**
     * Price and point arrive as strings, so totals or comparisons need parsing by the caller,
     * which fails on non-numeric text.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("point")
    @Expose
    private String point;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }

}
