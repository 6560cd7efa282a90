/*
 * Gson sets error and gamesInfo from their annotated keys. A missing key leaves that field null
 * rather than a default value.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of game_selection.php: status and one page of games under "games_info".
 */
public class FreeGameListDataModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("games_info")
    @Expose
    private List<FreeGameListDataListModel> gamesInfo;

    public Integer getError() {
        return error;
    }

    public List<FreeGameListDataListModel> getGamesInfo() {
        return gamesInfo;
    }
}
