/*
 * Gson fills the status and the notice list, and the getters only return them.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of notice.php: status plus the notice list.
 */
public class NoticeDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * The key "notice" holds the array, so each element becomes a NoticeDataListModel.
     */
    @SerializedName("notice")
    @Expose
    private List<NoticeDataListModel> notice;

    public Integer getError() {
        return error;
    }

    public List<NoticeDataListModel> getNotice() {
        return notice;
    }

}
