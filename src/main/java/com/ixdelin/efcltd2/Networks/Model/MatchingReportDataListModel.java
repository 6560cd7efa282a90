/*
 * Gson matches keys by exact name, so the capitalised keys here ("Serial", "Matching", "Date",
 * "Per_Matching", "Amount") must keep their case for the fields to be filled.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One matching report row; same keys as model.MatchingListModel (both read matching_list.php).
 */
public class MatchingReportDataListModel {
    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Matching")
    @Expose
    private String matching;
    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * Held as a string, so any arithmetic on it needs parsing by the caller first.
     */
    @SerializedName("Per_Matching")
    @Expose
    private String perMatching;
    /**
     * Like every field here, null when its key is missing from the row.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getMatching() {
        return matching;
    }

    public String getDate() {
        return date;
    }

    public String getPerMatching() {
        return perMatching;
    }

    public String getAmount() {
        return amount;
    }

}
