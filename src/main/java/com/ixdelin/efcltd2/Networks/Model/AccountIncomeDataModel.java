/*
 * Gson reads the income answer into three fields keyed by their annotations, and nothing can
 * change them after parsing because the class has no setters.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of accounts_income.php / accounts_income2.php: status fields plus the balance rows that ShopBalanceFragment lists.
 */
public class AccountIncomeDataModel {
    /**
     * A quoted number such as "0" still parses into this Integer, but a value like "0.5" makes
     * Gson throw while it reads the answer.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<AccountBalanceDataListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AccountBalanceDataListModel> getReport() {
        return report;
    }

}
