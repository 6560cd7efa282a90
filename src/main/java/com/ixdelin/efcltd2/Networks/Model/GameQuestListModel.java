/*
 * Gson fills the single field from the "question" key, which is null when that key is absent.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question of game_list.php.
 */
public class GameQuestListModel {
    @SerializedName("question")
    @Expose
    private String question;

    public String getQuestion() {
        return question;
    }
}
