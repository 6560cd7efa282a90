package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One live-location row of live_request.php: member name, time of the fix and "lat, lng".
 */
public class LiveLatLongListRequest {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("livetime")
    @Expose
    private String livetime;
    /**
     * Kept as one text value. This class never parses the two coordinates, so malformed input
     * passes through as is.
     */
    @SerializedName("live")
    @Expose
    private String live;

    public String getName() {
        return name;
    }

    public String getLivetime() {
        return livetime;
    }

    public String getLive() {
        return live;
    }

}
