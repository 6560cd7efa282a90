package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/uni_tree.php: the root member (user, gender, sub_id) and its children under
 * "tree". SalesMainModel reads the same response.
 */
public class UniTreeModel {
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The root's user, gender and sub_id sit at the top level beside "tree", not as its first
     * element.
     */
    @SerializedName("user")
    @Expose
    private String user;
    /**
     * "Male"; anything else shows the female icon. Must not be null.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("sub_id")
    @Expose
    private String subId;
    /**
     * Null, not an empty list, when "tree" is missing, so check before iterating.
     */
    @SerializedName("tree")
    @Expose
    private List<UniTreeListModel> tree = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getUser() {
        return user;
    }

    public String getGender() {
        return gender;
    }

    public String getSubId() {
        return subId;
    }

    public List<UniTreeListModel> getTree() {
        return tree;
    }

}
