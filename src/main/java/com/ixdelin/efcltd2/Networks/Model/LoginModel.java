package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login.php: status fields plus what the session keeps (user id, full name, profile image
 * path, category type, company logo file, base URL of the member server ending in "/").
 */
public class LoginModel {
    /**
     * Boxed so an absent key reads as null rather than 0; check before unboxing.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    @SerializedName("category_type")
    @Expose
    private String categoryType;
    @SerializedName("company_logo")
    @Expose
    private String companyLogo;
    /**
     * Expected to end in "/", so a relative path can be appended directly. Without the slash, the
     * last segment and the path run together.
     */
    @SerializedName("base_url")
    @Expose
    private String baseUrl;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

}
