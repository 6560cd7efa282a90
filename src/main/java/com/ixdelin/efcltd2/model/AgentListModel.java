package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One agent, with the capitalised keys of join_form.php's agents rows.
 */
public class AgentListModel {
    /**
     * Gson matches keys case-sensitively, so "ID", "Name", "Image" and "Place" must keep the
     * server's capitalisation. Lower-case keys would leave every field null.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    /**
     * Must not be null: the search filter lower-cases it.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Path relative to the session baseURL.
     */
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Place")
    @Expose
    private String place;

    public String getID() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPlace() {
        return place;
    }

}
