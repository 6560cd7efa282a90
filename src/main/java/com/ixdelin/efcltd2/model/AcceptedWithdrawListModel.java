/*
 * Holds one element of the agent_result array in AcceptedWithdrawModel. Gson fills the five String
 * fields from the keys named in @SerializedName, and the class offers only getters. A key absent
 * from the JSON leaves its field null, so display code receives null rather than an empty string.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One accepted withdraw row; every value is shown as text.
 */
public class AcceptedWithdrawListModel {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("withdraw")
    @Expose
    private String withdraw;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("time")
    @Expose
    private String time;

    public String getName() {
        return name;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getStatus() {
        return status;
    }

    public String getMethod() {
        return method;
    }

    public String getTime() {
        return time;
    }

}
