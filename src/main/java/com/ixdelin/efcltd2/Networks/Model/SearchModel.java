/*
 * Gson fills the status pair and the found members, each element read from "search_result" as a
 * SearchDataModel.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of search.php: status fields plus the members found.
 */
public class SearchModel {
    /**
     * Boxed Integer: null when absent, and unboxing null throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the key is missing.
     */
    @SerializedName("search_result")
    @Expose
    private List<SearchDataModel> searchResult;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SearchDataModel> getSearchResult() {
        return searchResult;
    }

}
