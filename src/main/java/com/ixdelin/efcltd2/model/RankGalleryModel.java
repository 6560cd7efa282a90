/*
 * Gson makes one RankGalleryListModel per element of the rank_info array and sets error and
 * errorReport from their keys. Only getters exist. Any absent key, the list included, reads back
 * as null.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/rank_gallery.php: the ranks under "rank_info".
 */
public class RankGalleryModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("rank_info")
    @Expose
    private List<RankGalleryListModel> rankInfo = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<RankGalleryListModel> getRankInfo() {
        return rankInfo;
    }

}
