/*
 * Gson fills the status fields and the page of received mails from their annotated keys. The class
 * has no setters, so the values stay as parsed.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of inbox.php: status fields and one page of received mails under "inbox".
 */
public class InboxDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The explicit null matches what a missing "inbox" key leaves anyway. An empty inbox can still
     * arrive as an empty list instead.
     */
    @SerializedName("inbox")
    @Expose
    private List<MailDataListModel> inbox = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MailDataListModel> getInbox() {
        return inbox;
    }

}
