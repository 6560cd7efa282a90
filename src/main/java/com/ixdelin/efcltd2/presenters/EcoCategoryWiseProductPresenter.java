/*
 * Loads products for one category, up to a limit, by passing both Strings and a callback to
 * InvokeEcoProductCategoryApi. The view is told in a fixed order: start loading, then stop
 * loading, followed by either the list or the error message.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnEcoCategoryDetailListView;
import com.ixdelin.efcltd2.interfaces.OnEcoCategoryDetailRequestComplete;
import com.ixdelin.efcltd2.serviceapis.InvokeEcoProductCategoryApi;

import java.util.List;

public class EcoCategoryWiseProductPresenter {
    private OnEcoCategoryDetailListView onEcoCategoryDetailListView;

    public EcoCategoryWiseProductPresenter(OnEcoCategoryDetailListView onEcoCategoryDetailListView) {
        this.onEcoCategoryDetailListView = onEcoCategoryDetailListView;

    }

    public void ecoCategoryWiseProductDataResponse(String category, String limit) {
        onEcoCategoryDetailListView.onEcoCategoryDetailStartLoading();
        // category and limit are passed through unchanged; no null or empty check happens here.
        new InvokeEcoProductCategoryApi(category, limit, new OnEcoCategoryDetailRequestComplete() {
            @Override
            public void onEcoCategoryDetailRequestSuccess(Object data) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                // Raw cast: a successful result must carry a List, since any other payload throws
                // ClassCastException here after loading has already been stopped.
                onEcoCategoryDetailListView.onEcoCategoryDetailReqData((List) data);
            }

            @Override
            public void onEcoCategoryDetailRequestError(String errorMsg) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                onEcoCategoryDetailListView.onEcoCategoryDetailShowMessage(errorMsg);
            }
        });
    }


}
