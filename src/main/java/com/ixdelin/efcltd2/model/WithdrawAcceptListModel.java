package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One pending withdraw request. The expanded flag is screen state only and never comes from JSON.
 */
public class WithdrawAcceptListModel {
    /**
     * Sent back as form field id to agent_withdraw_accept2.php.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("withdraw")
    @Expose
    private String withdraw;
    /**
     * Transient so Gson neither reads nor writes it; a new row starts collapsed.
     */
    private transient boolean expanded;

    /**
     * Sent back as text, unchanged, so no leading zeros or formatting are lost.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getMethod() {
        return method;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Changes only this object. A reload builds new rows, and those start collapsed.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
