/*
 * Gson fills the status pair and receiver list in one parse, and the getters return them
 * unchanged.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of fund_transfer_info1.php: status fields plus the receivers found.
 */
public class SendToSearchModel {
    /**
     * Null when "error" is missing; unboxing it then throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when "search_result" is absent.
     */
    @SerializedName("search_result")
    @Expose
    private List<SendToSearchDataModel> searchResult;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SendToSearchDataModel> getSearchResult() {
        return searchResult;
    }

}
