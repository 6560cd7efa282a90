/*
 * View contract taking training form response data as a raw HashMap, plus loading start/stop and
 * message calls.
 */
package com.ixdelin.efcltd2.interfaces;

import java.util.HashMap;

public interface OnTrainingRequestFormView {
    void onTrainingRequestFormData(HashMap responseData);

    void onTrainingRequestFormStartLoading();

    void onTrainingRequestFormStopLoading();

    void onTrainingRequestFormShowMessage(String message);
}
