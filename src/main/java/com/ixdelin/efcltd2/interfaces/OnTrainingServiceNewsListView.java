/*
 * View contract for training, service and news results: a typed model list, loading start/stop
 * signals and a message string.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.TrainingServiceNewsListModel;

import java.util.List;

public interface OnTrainingServiceNewsListView {

    /**
     * Takes the parsed item list.
     */
    void onTrainingServiceNewsResponseData(List<TrainingServiceNewsListModel> responseData);

    void onTrainingServiceNewsStartLoading();

    void onTrainingServiceNewsStopLoading();

    void onTrainingServiceNewsShowMessage(String message);
}
