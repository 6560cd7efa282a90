/*
 * Gson populates the two fields from the parsed answer, and callers read them through the getters.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of live_request.php: status and the live positions under "search_result".
 */
public class LiveLatLonRequest {
    /**
     * Boxed Integer: null when the key is missing, and auto-unboxing that null throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("search_result")
    @Expose
    private List<LiveLatLongListRequest> searchResult;

    public Integer getError() {
        return error;
    }

    public List<LiveLatLongListRequest> getSearchResult() {
        return searchResult;
    }
}
