/*
 * Gson copies the title and details keys into the two String fields. A key the server leaves out
 * makes its getter return null.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One profile line: a title and its text.
 */
public class ProfileListModel {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("details")
    @Expose
    private String details;

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

}
