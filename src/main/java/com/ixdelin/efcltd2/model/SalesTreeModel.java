/*
 * Gson reads every key into a String and accepts a JSON number there too. So sales, rank and the
 * rest arrive as text, and a caller that needs arithmetic must parse them itself. Absent keys give
 * null.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One uni_tree.php "tree" row with its sales details; every value is shown as text.
 */
public class SalesTreeModel {
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sales")
    @Expose
    private String sales;
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("join")
    @Expose
    private String join;
    @SerializedName("refer")
    @Expose
    private String refer;
    /**
     * The annotation links the underscored key sub_id to the camel-case field. Renaming the field
     * alone keeps parsing working, but changing the annotation value breaks it.
     */
    @SerializedName("sub_id")
    @Expose
    private String subId;

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getSales() {
        return sales;
    }

    public String getRank() {
        return rank;
    }

    public String getStatus() {
        return status;
    }

    public String getJoin() {
        return join;
    }

    public String getRefer() {
        return refer;
    }

    public String getSubId() {
        return subId;
    }

}
