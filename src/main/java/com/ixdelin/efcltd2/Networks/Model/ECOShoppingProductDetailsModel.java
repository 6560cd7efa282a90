package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of product_details.php: a flat object, no list. image is relative to the shop host; stock
 * above 0 means in stock.
 */
public class ECOShoppingProductDetailsModel {
    /**
     * Gson maps each key of the flat product answer straight onto one field, so the whole screen
     * reads one object instead of a row list. Price-like values stay Strings and only stock is
     * numeric.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * "pro_price" and "price" are kept as two separate Strings exactly as sent. Nothing here
     * compares, converts or chooses between them.
     */
    @SerializedName("pro_price")
    @Expose
    private String proPrice;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Integer rather than String, so a quoted count like "3" still parses. A missing key leaves
     * null, though, and unboxing that for the stock test throws NullPointerException.
     */
    @SerializedName("stock")
    @Expose
    private Integer stock;
    @SerializedName("point")
    @Expose
    private String point;
    /**
     * Kept as sent. Any markup in the text is neither stripped nor escaped here.
     */
    @SerializedName("details")
    @Expose
    private String details;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getProPrice() {
        return proPrice;
    }

    public String getPrice() {
        return price;
    }

    public Integer getStock() {
        return stock;
    }

    public String getPoint() {
        return point;
    }

    public String getDetails() {
        return details;
    }
}
