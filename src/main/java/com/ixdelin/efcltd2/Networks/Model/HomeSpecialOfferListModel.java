/*
 * Gson fills one special-offer product from four identically named keys. A numeric price in the
 * JSON is stored as its literal text, so 120 becomes "120".
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One special-offer product; price is a String because it goes to setText.
 */
public class HomeSpecialOfferListModel {
    /**
     * A String even for numeric ids, so matching ids uses equals and a missing key gives null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
