/*
 * Gson fills one receiver's three strings from the keys named below.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One receiver found by fund_transfer_info1.php; id is numeric.
 */
public class SendToSearchDataModel {
    /**
     * Held as a string, so using it as a number needs parsing first.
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

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

}
