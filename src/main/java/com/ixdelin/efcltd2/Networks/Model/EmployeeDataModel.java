package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of teacher_list.php as the tracking screen reads it: the list under "search_result" (the
 * same key MemberAdminDataModel reads there).
 */
public class EmployeeDataModel {
    @SerializedName("search_result")
    @Expose
    private List<EmployeeListDataModel> searchResult;

    /**
     * Only this key is mapped; Gson drops the answer's other keys.
     */
    public List<EmployeeListDataModel> getSearchResult() {
        return searchResult;
    }
}
