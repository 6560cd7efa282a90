/*
 * Gson fills the status code, report text and member rows; nothing here checks the status before
 * the list is read.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of teacher_list.php; the list sits under the same key EmployeeDataModel reads.
 */
public class MemberAdminDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the key is absent, so callers check it before iterating.
     */
    @SerializedName("search_result")
    @Expose
    private List<MemberAdminDataListModel> searchResult;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MemberAdminDataListModel> getSearchResult() {
        return searchResult;
    }

}
