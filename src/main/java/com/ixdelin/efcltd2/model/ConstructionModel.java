/*
 * Holds one JSON reply that Gson fills by the keys named in each @SerializedName, with two Integer
 * fields and four String fields read back through plain getters and setters.
 */
package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.SerializedName;

public class ConstructionModel {
    /**
     * Boxed Integer, so a reply without this key leaves it null, and unboxing it to int would
     * throw NullPointerException.
     */
    @SerializedName("work")
    private Integer work;
    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;

    /**
     * The Java names differ from the snake_case JSON keys, so renaming a key means changing only
     * the annotation.
     */
    @SerializedName("server_status")
    private String serverStatus;
    @SerializedName("user_block")
    private String userBlock;


    @SerializedName("new_message")
    private String newMessage;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(String serverStatus) {
        this.serverStatus = serverStatus;
    }

    public String getUserBlock() {
        return userBlock;
    }

    public void setUserBlock(String userBlock) {
        this.userBlock = userBlock;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public Integer getWork() {
        return work;
    }

    public void setWork(Integer work) {
        this.work = work;
    }
}
