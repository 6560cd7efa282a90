/*
 * Gson maps each key named in @SerializedName onto the matching private field, leaving any key
 * absent from the answer as null.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of mail_details.php: status fields plus the subject, date and text of one mail.
 */
public class MailDetailsModel {
    /**
     * Null if "error" is absent; a non-integer value makes Gson fail the whole parse.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Kept as the raw string the server sends, with no trimming or formatting here.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

}
