/*
 * Gson fills the status code, report text, title and detail from one answer; without setters, only
 * parsing sets them.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of special-notice.php: status fields plus the notice shown in the dashboard popup.
 */
public class SpecialNoticeModel {
    /**
     * Boxed Integer: a missing key leaves null.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("notice_title")
    @Expose
    private String noticeTitle;
    /**
     * Kept exactly as sent; any markup inside is not stripped here.
     */
    @SerializedName("notice_detail")
    @Expose
    private String noticeDetail;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeDetail() {
        return noticeDetail;
    }

}
