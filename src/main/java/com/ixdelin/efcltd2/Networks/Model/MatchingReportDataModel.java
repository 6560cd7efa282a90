/*
 * Gson reads the status, the two carry counts, the remaining matching and the rows in one parse;
 * the getters only return what it stored.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of matching_list.php read by MatchingReportFragment; same keys as model.MatchingModel.
 */
public class MatchingReportDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * Boxed Integer, so a missing "a_carry" gives null rather than zero, and unboxing that null
     * throws.
     */
    @SerializedName("a_carry")
    @Expose
    private Integer aCarry;
    @SerializedName("b_carry")
    @Expose
    private Integer bCarry;
    /**
     * A string, unlike the carry counts, so Gson stores it as sent without any numeric check.
     */
    @SerializedName("rest_matching")
    @Expose
    private String restMatching;
    @SerializedName("report")
    @Expose
    private List<MatchingReportDataListModel> report;

    public Integer getError() {
        return error;
    }

    public Integer getACarry() {
        return aCarry;
    }

    public Integer getBCarry() {
        return bCarry;
    }

    public String getRestMatching() {
        return restMatching;
    }

    public List<MatchingReportDataListModel> getReport() {
        return report;
    }

}
