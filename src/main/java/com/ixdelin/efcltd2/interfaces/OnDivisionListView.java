/*
 * View contract that receives division data as a Gson JsonArray, plus loading start/stop and
 * message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import com.google.gson.JsonArray;

public interface OnDivisionListView {
    void onDivisionListDataLoad(JsonArray data);

    void onDivisionListStartLoading();

    void onDivisionListStopLoading();

    void onDivisionListShowMessage(String message);
}
