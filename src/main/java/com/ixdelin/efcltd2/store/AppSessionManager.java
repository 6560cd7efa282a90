/*
 * Keeps the logged-in user's session in one private SharedPreferences file. createLoginSession
 * writes the login flag and nine strings in one batch. getUserDetails and getGeoDetails read them
 * back, substituting defaults for keys never stored. logoutUser wipes the whole file. Every write
 * goes through apply, so it shows in memory at once and reaches disk in the background.
 */
package com.ixdelin.efcltd2.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class AppSessionManager {

    private static final String PREF_NAME = "efcltd2_session";
    private static final String IS_LOGIN = "IsLoggedIn";

    public static final String KEY_USER_ID = "userid";
    public static final String KEY_BASE_URL = "baseURL";
    public static final String KEY_USER_NAME = "UserName";
    public static final String KEY_USER_PASS = "UserPass";
    public static final String KEY_USER_CATEGORY = "UserCategory";
    public static final String KEY_USER_FULL_NAME = "userFullName";
    public static final String KEY_PROFILE_IMAGE_URL = "profileImageURL";
    public static final String KEY_CATEGORY_TYPE = "categoryType";
    public static final String KEY_COMPANY_LOGO = "company_logo";
    public static final String KEY_GEO_STATUS_SERVER = "GeoStatusServer";

    private final SharedPreferences pref;

    public AppSessionManager(Context context) {
        // MODE_PRIVATE limits the file to this app. Every instance opened with the same name sees
        // the same values.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String userId, String baseURL, String userName, String userPass, String userCategory,
                                   String userFullName, String profileImageURL, String categoryType, String companyLogo) {
        // One editor and one apply, so the flag and all nine strings are committed together.
        pref.edit()
                .putBoolean(IS_LOGIN, true)
                .putString(KEY_USER_ID, userId)
                .putString(KEY_BASE_URL, baseURL)
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_USER_PASS, userPass)
                .putString(KEY_USER_CATEGORY, userCategory)
                .putString(KEY_USER_FULL_NAME, userFullName)
                .putString(KEY_PROFILE_IMAGE_URL, profileImageURL)
                .putString(KEY_CATEGORY_TYPE, categoryType)
                .putString(KEY_COMPANY_LOGO, companyLogo)
                .apply();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // Keys never stored come back as empty strings, not null, so an unset value looks like a
        // saved empty one. The geo status key is not in this map.
        for (String key : new String[]{KEY_USER_ID, KEY_BASE_URL, KEY_USER_NAME, KEY_USER_PASS, KEY_USER_CATEGORY,
                KEY_USER_FULL_NAME, KEY_PROFILE_IMAGE_URL, KEY_CATEGORY_TYPE, KEY_COMPANY_LOGO}) {
            user.put(key, pref.getString(key, ""));
        }
        return user;
    }

    public HashMap<String, String> getGeoDetails() {
        HashMap<String, String> geo = new HashMap<>();
        // This defaults to "0" until updateGeoServerStatus has run, while the user fields default
        // to empty.
        geo.put(KEY_GEO_STATUS_SERVER, pref.getString(KEY_GEO_STATUS_SERVER, "0"));
        geo.put(KEY_USER_FULL_NAME, pref.getString(KEY_USER_FULL_NAME, ""));
        return geo;
    }

    public void updateGeoServerStatus(String status) {
        pref.edit().putString(KEY_GEO_STATUS_SERVER, status).apply();
    }

    public boolean isLoggedIn() {
        // Returns false on a fresh install and after logoutUser, because clear removes the flag.
        return pref.getBoolean(IS_LOGIN, false);
    }

    public void logoutUser() {
        // clear removes every key, the geo status included, not only the login fields.
        pref.edit().clear().apply();
    }
}
