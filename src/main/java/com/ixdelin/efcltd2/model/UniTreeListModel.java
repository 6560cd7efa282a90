package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One child in the uni tree; the same row SalesTreeModel reads.
 */
public class UniTreeListModel {
    /**
     * Each field is null when its key is missing; only gender carries a non-null rule.
     */
    @SerializedName("user")
    @Expose
    private String user;
    /**
     * Must not be null.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("sub_id")
    @Expose
    private String subId;

    public String getUser() {
        return user;
    }

    public String getGender() {
        return gender;
    }

    public String getSubId() {
        return subId;
    }

}
