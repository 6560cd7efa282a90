package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The api/uni_tree.php response read for the sales report: the same "tree" rows UniTreeModel reads.
 */
public class SalesMainModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The root's user, gender and sub_id are not mapped here. Gson skips keys that have no field.
     */
    @SerializedName("tree")
    @Expose
    private List<SalesTreeModel> tree = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SalesTreeModel> getTree() {
        return tree;
    }

}
