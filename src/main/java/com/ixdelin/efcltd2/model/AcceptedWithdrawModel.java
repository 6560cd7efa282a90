/*
 * Gson fills error and agentResult from the keys error and agent_result. Each stays null when its
 * key is absent, and only getters are offered, so the object is read-only after parsing.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/agent_withdraw_accepts.php: one page of accepted withdraws under "agent_result".
 */
public class AcceptedWithdrawModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("agent_result")
    @Expose
    private List<AcceptedWithdrawListModel> agentResult = null;

    public Integer getError() {
        return error;
    }

    public List<AcceptedWithdrawListModel> getAgentResult() {
        return agentResult;
    }

}
