/*
 * Gson fills each field from the key in its annotation, and each element of the nested profiles
 * array becomes one ProfileListModel. There are no setters, so the object is fixed once parsing
 * ends.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/myprofile.php: the company header plus the profile lines under "profiles".
 */
public class ProfileModel {
    /**
     * This is boxed, so it is null rather than 0 when the response has no error key. Unboxing it
     * in an int comparison then throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_address")
    @Expose
    private String companyAddress;
    /**
     * Path relative to the profile host.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * This stays null, not empty, when profiles is absent. Iterate it only after a null check.
     */
    @SerializedName("profiles")
    @Expose
    private List<ProfileListModel> profiles = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getImage() {
        return image;
    }

    public List<ProfileListModel> getProfiles() {
        return profiles;
    }

}
