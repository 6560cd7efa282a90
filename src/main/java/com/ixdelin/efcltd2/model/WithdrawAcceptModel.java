package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/agent_withdraw_accept.php: status fields plus one page of pending withdraw
 * requests under "agent_result".
 */
public class WithdrawAcceptModel {
    /**
     * error and error_report describe the whole page; the rows under agent_result carry no status
     * of their own.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Appended with addAll, so it must be present when error is 0.
     */
    @SerializedName("agent_result")
    @Expose
    private List<WithdrawAcceptListModel> agentResult = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<WithdrawAcceptListModel> getAgentResult() {
        return agentResult;
    }

}
