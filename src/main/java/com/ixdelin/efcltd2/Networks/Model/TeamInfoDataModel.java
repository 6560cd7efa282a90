/*
 * Gson fills only the status code and report text; any other key in the answer is ignored by the
 * parse.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of team_info.php: status fields.
 */
public class TeamInfoDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

}
