/*
 * Gson fills the three fields from error, error_report and ads_result. When ads_result is absent,
 * as in a status-only reply, getAdsResult returns null. getErrorReport carries the server's
 * message text, which is null if that key is missing.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/adslist.php (the ads under "ads_result") and of api/worksubmit.php (status only).
 */
public class AdModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("ads_result")
    @Expose
    private List<AdListModel> adsResult = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AdListModel> getAdsResult() {
        return adsResult;
    }

}
