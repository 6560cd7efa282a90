package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rank and its member count.
 */
public class RankGalleryListModel {
    /**
     * Sent as the rank extra and then as form field rank.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    /**
     * The member count is text, so parse it before any arithmetic; "12" + 1 would concatenate.
     */
    @SerializedName("member")
    @Expose
    private String member;

    public String getRank() {
        return rank;
    }

    public String getMember() {
        return member;
    }

}
