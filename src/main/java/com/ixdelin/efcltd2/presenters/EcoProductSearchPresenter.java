/*
 * Runs a search for a term fixed at construction through InvokeEcoProductSearchApi and hands the
 * view either the result list or an error message, stopping loading first on both paths.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnEcoProductSearchListView;
import com.ixdelin.efcltd2.interfaces.OnEcoProductSearchRequestComplete;
import com.ixdelin.efcltd2.serviceapis.InvokeEcoProductSearchApi;

import java.util.List;

public class EcoProductSearchPresenter {
    private OnEcoProductSearchListView onEcoProductSearchListView;
    /**
     * Held unchanged from the constructor; because no setter exists, a new search term needs a new
     * presenter.
     */
    private String search;

    public EcoProductSearchPresenter(OnEcoProductSearchListView onEcoProductSearchListView, String search) {
        this.onEcoProductSearchListView = onEcoProductSearchListView;
        this.search = search;
    }

    /**
     * Each call creates a new InvokeEcoProductSearchApi with the same term and a new callback, so
     * repeated calls repeat the same search.
     */
    public void EcoProductSearchDataResponse() {
        onEcoProductSearchListView.onEcoProductSearchStartLoading();
        new InvokeEcoProductSearchApi(search, new OnEcoProductSearchRequestComplete() {
            @Override
            public void onEcoProductSearchRequestSuccess(Object data) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                onEcoProductSearchListView.onEcoProductSearchReqData((List) data);
            }

            @Override
            public void onEcoProductSearchRequestError(String errorMsg) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                onEcoProductSearchListView.onEcoProductSearchMessage(errorMsg);
            }
        });
    }
}
