/*
 * Maps a whole Gson reply that carries an error code, an error text, two Integer counts, one
 * String field and a report list whose rows are MatchingListModel entries.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchingModel {
    /**
     * This field and the a_carry and b_carry fields are boxed Integers that stay null when their
     * keys are absent, so unboxing them without a check throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("a_carry")
    @Expose
    private Integer aCarry;
    @SerializedName("b_carry")
    @Expose
    private Integer bCarry;
    @SerializedName("rest_matching")
    @Expose
    private String restMatching;
    /**
     * Null when report is missing from the reply; otherwise Gson builds one MatchingListModel per
     * array element, in array order.
     */
    @SerializedName("report")
    @Expose
    private List<MatchingListModel> report = null;

    private final static long serialVersionUID = 2916652160992267125L;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public Integer getACarry() {
        return aCarry;
    }

    public void setACarry(Integer aCarry) {
        this.aCarry = aCarry;
    }

    public Integer getBCarry() {
        return bCarry;
    }

    public void setBCarry(Integer bCarry) {
        this.bCarry = bCarry;
    }

    public String getRestMatching() {
        return restMatching;
    }

    public void setRestMatching(String restMatching) {
        this.restMatching = restMatching;
    }

    public List<MatchingListModel> getReport() {
        return report;
    }

    public void setReport(List<MatchingListModel> report) {
        this.report = report;
    }

}
