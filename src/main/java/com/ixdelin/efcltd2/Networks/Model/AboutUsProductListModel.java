package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vendor product; image is an absolute URL, url is only shown in a toast.
 */
public class AboutUsProductListModel {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    /**
     * Absolute URL; load it as given, with no host prefix.
     */
    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
