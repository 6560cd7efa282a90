/*
 * Puts the view into loading, then hands the id and limit to the matching-list API. That API's
 * callback returns either parsed data or an error string to the view.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.efcltd2.interfaces.OnMatchingListDataView;
import com.ixdelin.efcltd2.serviceapis.InvokeMatchingListApi;

/**
 * Mediates between the matching-list view and its API call for a given id and limit.
 */
public class MatchingListPresenter {
    private OnMatchingListDataView onMatchingListDataView;

    public MatchingListPresenter(OnMatchingListDataView onMatchingListDataView) {
        this.onMatchingListDataView = onMatchingListDataView;
    }


    /**
     * Both arguments are passed on as strings unchanged, and the limit is not parsed or validated
     * here.
     */
    public void getMatchingList(String id, String limit) {
        onMatchingListDataView.onMatchingListStartLoading();
        new InvokeMatchingListApi(id, limit, new OnDataParsingRequestComplete() {
            @Override
            public void onDataParsingSuccess(Object parsedData) {
                // Data is delivered before loading stops, the reverse of the error path, so the
                // view receives it while still in its loading state.
                onMatchingListDataView.onMatchingListResponseData(parsedData);
                onMatchingListDataView.onMatchingListStopLoading();
            }

            @Override
            public void onDataParsingError(String data) {
                onMatchingListDataView.onMatchingListStopLoading();
                onMatchingListDataView.onMatchingListShowMessage(data);
            }
        });
    }

}
