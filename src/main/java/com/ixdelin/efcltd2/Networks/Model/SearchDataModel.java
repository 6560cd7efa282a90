/*
 * Gson fills the six string fields from the keys named below; @Parcel has Parceler generate the
 * code that writes and reads these fields, which relies on the implicit no-argument constructor
 * this class keeps.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * One member found by search.php; image is a path under the session baseURL. Passed to
 * SearchDetailsActivity with Parcels.wrap.
 */
@Parcel
public class SearchDataModel {
    /**
     * Parceler's default field serialization copies this and each other field, so a field added
     * here travels in the parcel without extra code.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImage() {
        return image;
    }

}
