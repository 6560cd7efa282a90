package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product inside a HomeCategoryListModel's "Product" array, in the capitalised keys of that row.
 */
public class HomeCategoryProductListModel {
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * The price is text as sent. It is never parsed, so currency signs or separators pass through
     * unchanged.
     */
    @SerializedName("Price")
    @Expose
    private String price;
    /**
     * Path relative to the image host.
     */
    @SerializedName("Image")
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
