package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of outbox.php: status fields plus the sent mails (rows shaped like the inbox's).
 */
public class OutboxDataModel {
    /**
     * Null when absent.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Rows reuse MailDataListModel, so a key renamed there changes how both inbox and outbox
     * parse.
     */
    @SerializedName("outbox")
    @Expose
    private List<MailDataListModel> outbox;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MailDataListModel> getOutbox() {
        return outbox;
    }

}
