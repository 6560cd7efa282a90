package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member of a rank; every value is shown as text.
 */
public class RankDetailsListModel {
    /**
     * Serial arrives as text, so sorting by it is lexical: "10" comes before "9".
     */
    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Shown unparsed, in whatever format the server sends.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Path relative to the image host.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getSerial() {
        return serial;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

}
