/*
 * Gson fills one game row from seven keys, storing every value as text. The numeric ones stay
 * Strings until a caller parses them, so bad or missing values only fail at that later parse.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One free game; time is whole seconds and last_time Unix seconds, both parsed with
 * Long.parseLong.
 */
public class FreeGameListDataListModel {
    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Long.parseLong rejects decimal or spaced text. A JSON 90 is stored as "90" and parses, but
     * "90.0" or " 90" throws NumberFormatException, and so does a null from a missing key.
     */
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Gson keeps a JSON number's literal text, so a value written in exponent form such as 1.7E9
     * lands as "1.7E9", which Long.parseLong cannot parse.
     */
    @SerializedName("last_time")
    @Expose
    private String lastTime;

    public String getSerial() {
        return serial;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public String getLastTime() {
        return lastTime;
    }
}
