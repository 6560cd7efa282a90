package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One balance row of accounts.php, accounts_income.php or accounts_expense.php: a title and its
 * amount.
 */
public class AccountBalanceDataListModel {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getTitle() {
        return title;
    }

    /**
     * Text as sent; parse it before summing rows.
     */
    public String getAmount() {
        return amount;
    }

}
