package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/rank_gallerys.php: one page of a rank's members under "gen_info".
 */
public class RankDetailsModel {
    /**
     * Unlike RankGalleryModel there is no error_report, so only this code tells a failed page.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * Null when "gen_info" is absent.
     */
    @SerializedName("gen_info")
    @Expose
    private List<RankDetailsListModel> genInfo = null;

    public Integer getError() {
        return error;
    }

    public List<RankDetailsListModel> getGenInfo() {
        return genInfo;
    }

}
