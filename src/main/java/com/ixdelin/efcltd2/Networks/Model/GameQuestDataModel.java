/*
 * Gson reads one game's answer into two status fields and a question list, each taken from the key
 * named in its @SerializedName.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of game_list.php: one game's questions, read by GameStartActivity.
 */
public class GameQuestDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when "questions" is missing, so code that counts or steps through the questions has to
     * check before using it.
     */
    @SerializedName("questions")
    @Expose
    private List<GameQuestListModel> questions;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<GameQuestListModel> getQuestions() {
        return questions;
    }
}
