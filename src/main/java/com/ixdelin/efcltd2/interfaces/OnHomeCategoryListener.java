package com.ixdelin.efcltd2.interfaces;

/**
 * Passes the id of the tapped home category.
 */
public interface OnHomeCategoryListener {
    void onHomeCategoryListener(String categoryId);
}
