package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ad. id, bonus and url are Strings because they travel as String extras to AdViewActivity.
 */
public class AdListModel {
    /**
     * A key missing from the ad row leaves its field null. The url is kept verbatim, with no
     * checking here.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("bonus")
    @Expose
    private String bonus;
    @SerializedName("url")
    @Expose
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBonus() {
        return bonus;
    }

    public String getUrl() {
        return url;
    }

}
