package com.ixdelin.efcltd2.interfaces;

/**
 * Passes the URL chosen for the tapped home category.
 */
public interface OnHomeCategoryListener {
    void onHomeCategoryListener(String url);
}
