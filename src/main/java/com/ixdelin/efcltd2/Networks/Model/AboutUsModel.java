/*
 * Gson fills these fields by matching each @SerializedName key in the about-us answer, and any key
 * the answer lacks leaves its field null. With GsonConverterFactory.create(), whose plain Gson
 * ignores @Expose, the @Expose marks change nothing.
 */
package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * About-us answer of /api/about.php: status, vendor logo (absolute URL), name, text and its
 * products under "products".
 */
public class AboutUsModel {
    /**
     * Boxed Integer, so a missing "error" stays null and has to be checked before it is unboxed or
     * compared as an int.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("about_us")
    @Expose
    private String aboutUs;
    @SerializedName("products")
    @Expose
    private List<AboutUsProductListModel> products;

    public Integer getError() {
        return error;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public List<AboutUsProductListModel> getProducts() {
        return products;
    }
}
