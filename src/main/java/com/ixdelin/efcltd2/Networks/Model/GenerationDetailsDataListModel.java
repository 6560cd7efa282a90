/*
 * Gson fills one generation member from three keys of the same names. Any numeric value such as
 * serial 3 arrives as the text "3".
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member of a generation; every value is shown as text.
 */
public class GenerationDetailsDataListModel {
    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;

    public String getSerial() {
        return serial;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }
}
