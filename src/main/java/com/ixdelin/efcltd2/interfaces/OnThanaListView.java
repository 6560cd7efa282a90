/*
 * View contract that receives thana data as a Gson JsonArray, plus loading and message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import com.google.gson.JsonArray;

public interface OnThanaListView {
    void onThanaListData(JsonArray jsonArray);

    void onThanaListStartLoading();

    void onThanaListStopLoading();

    void onThanaListShowMessage(String message);
}
