/*
 * View contract that receives district data as a Gson JsonArray, plus loading start/stop and
 * message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import com.google.gson.JsonArray;

public interface OnDistrictListView {
    void onDistrictListDataLoad(JsonArray data);

    void onDistrictListStartLoading();

    void onDistrictListStopLoading();

    void onDistrictListShowMessage(String message);
}
