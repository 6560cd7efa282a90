package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide; image is a path relative to the store host.
 */
public class ECOShoppingSlideDataListModel {
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Relative path; prefix the store host.
     */
    public String getImage() {
        return image;
    }
}
