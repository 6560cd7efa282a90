package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracked person with the last position; late and long travel as the lat / longe extras.
 */
public class TrackingPeopleListModel {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Path relative to the image host.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Arrives as text and stays text here; parse it wherever a number is needed.
     */
    @SerializedName("late")
    @Expose
    private String late;
    /**
     * The field is named _long because long is a Java keyword; SerializedName keeps the JSON key
     * as "long".
     */
    @SerializedName("long")
    @Expose
    private String _long;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getLate() {
        return late;
    }

    public String getLong() {
        return _long;
    }

}
