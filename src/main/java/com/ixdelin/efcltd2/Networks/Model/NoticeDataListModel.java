/*
 * Gson fills one notice row from the four keys named below, and every value stays a string.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice row of notice.php.
 */
public class NoticeDataListModel {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("notice")
    @Expose
    private String notice;
    /**
     * Ids arrive as strings, so comparing them numerically needs parsing by the caller.
     */
    @SerializedName("notice_id")
    @Expose
    private String noticeId;
    @SerializedName("student_id")
    @Expose
    private String studentId;

    public String getDate() {
        return date;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getStudentId() {
        return studentId;
    }

}
