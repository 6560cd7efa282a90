/*
 * Gson fills error, errorReport and agents from the keys error, error_report and agents. Any
 * absent key leaves its field null; the list holds AgentListModel rows in the order the server
 * sent them.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/agent_list.php: the agents under "agents", the same key join_form.php uses.
 */
public class AgentModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("agents")
    @Expose
    private List<AgentListModel> agents = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AgentListModel> getAgents() {
        return agents;
    }

}
