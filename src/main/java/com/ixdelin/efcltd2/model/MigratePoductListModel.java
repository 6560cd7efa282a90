package com.ixdelin.efcltd2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One joining product; its name is what migration.php receives.
 */
public class MigratePoductListModel {
    /**
     * The key "Product_Name" must match exactly, or the name stays null.
     */
    @SerializedName("Product_Name")
    @Expose
    private String productName;

    public String getProductName() {
        return productName;
    }

}
