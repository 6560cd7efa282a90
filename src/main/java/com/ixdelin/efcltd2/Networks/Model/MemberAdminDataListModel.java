/*
 * Gson fills the four string fields of one row from the keys named in @SerializedName.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member/admin row of teacher_list.php.
 */
public class MemberAdminDataListModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("who")
    @Expose
    private String who;
    /**
     * Kept as the server's string; nothing in this class turns it into a full URL.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWho() {
        return who;
    }

    public String getImage() {
        return image;
    }

}
