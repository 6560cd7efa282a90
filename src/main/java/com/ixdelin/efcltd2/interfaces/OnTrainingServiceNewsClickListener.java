/*
 * Single callback that passes a category name and its id as strings.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnTrainingServiceNewsClickListener {

    void onTrainingServiceNewsCategoryName(String categoryName, String categoryid);
}
