/*
 * Maps one row of a report in a Gson reply, keyed by Serial, Matching, Date, Per_Matching and
 * Amount, and is the element type of the report list in MatchingModel.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchingListModel {
    /**
     * Every field, even Date and Amount, is a String, so any number or date parsing is left to the
     * caller, and a bad value fails there rather than during Gson parsing.
     */
    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Matching")
    @Expose
    private String matching;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Per_Matching")
    @Expose
    private String perMatching;
    @SerializedName("Amount")
    @Expose
    private String amount;

    private final static long serialVersionUID = 3922565523139241508L;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPerMatching() {
        return perMatching;
    }

    public void setPerMatching(String perMatching) {
        this.perMatching = perMatching;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
