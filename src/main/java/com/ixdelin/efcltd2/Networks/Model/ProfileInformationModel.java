/*
 * Gson fills every field from the key named in its @SerializedName during one parse, and the
 * getters hand back those values unchanged; no setter exists, so only parsing sets them.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of profile.php: status fields plus the member's own details that ProfileEditActivity
 * prefills; image is a path under the session baseURL.
 */
public class ProfileInformationModel {
    /**
     * Boxed Integer, so a missing "error" key gives null; comparing it with == against an int
     * unboxes it and throws on null.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Held as the raw string sent; no date parsing happens here, so any layout passes through
     * unchecked.
     */
    @SerializedName("birth")
    @Expose
    private String birth;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("profession")
    @Expose
    private String profession;
    /**
     * A string, so leading zeros in the number are kept.
     */
    @SerializedName("nid")
    @Expose
    private String nid;
    @SerializedName("father_name")
    @Expose
    private String fatherName;
    @SerializedName("mother_name")
    @Expose
    private String motherName;
    @SerializedName("nominee")
    @Expose
    private String nominee;
    @SerializedName("blood")
    @Expose
    private String blood;
    /**
     * Null when "image" is absent, and otherwise kept exactly as sent.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getProfession() {
        return profession;
    }

    public String getNid() {
        return nid;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getNominee() {
        return nominee;
    }

    public String getBlood() {
        return blood;
    }

    public String getImage() {
        return image;
    }

}
