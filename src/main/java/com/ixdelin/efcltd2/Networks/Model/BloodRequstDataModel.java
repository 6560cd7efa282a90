/*
 * Gson sets error and bloodList from the keys in their annotations, and either one stays null when
 * its key is absent. getBloodList returns the parsed list itself.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of bloods.php: status and the open requests under "blood_list".
 */
public class BloodRequstDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("blood_list")
    @Expose
    private List<BloodRequstDataListModel> bloodList;

    public Integer getError() {
        return error;
    }

    public List<BloodRequstDataListModel> getBloodList() {
        return bloodList;
    }
}
