/*
 * View contract taking order response data as a raw HashMap, plus loading and message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import java.util.HashMap;

public interface OnEcoOrderView {
    void onEcoOrderData(HashMap responseData);

    void onEcoOrderStartLoading();

    void onEcoOrderStopLoading();

    void onEcoOrderShowMessage(String message);
}
