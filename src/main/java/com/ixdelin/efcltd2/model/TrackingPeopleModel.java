/*
 * Gson turns each element of geo_result into a TrackingPeopleListModel and reads error as a boxed
 * Integer. Both stay null when their keys are absent.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/track_list.php: one page of tracked people under "geo_result".
 */
public class TrackingPeopleModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("geo_result")
    @Expose
    private List<TrackingPeopleListModel> geoResult = null;

    public Integer getError() {
        return error;
    }

    public List<TrackingPeopleListModel> getGeoResult() {
        return geoResult;
    }

}
