/*
 * Asks the purchase-details API about one purchase id and keeps the view loading until the
 * callback fires. On success the parsed data goes to the view as a plain Object, and on failure
 * the error string does.
 */
package com.ixdelin.efcltd2.presenters;

import com.ixdelin.efcltd2.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.efcltd2.interfaces.OnParsedDataView;
import com.ixdelin.efcltd2.serviceapis.InvokePurchaseDetailsApi;

public class PurchaseDetailsPresenter {
    private OnParsedDataView onParsedDataView;

    public PurchaseDetailsPresenter(OnParsedDataView onParsedDataView) {
        this.onParsedDataView = onParsedDataView;
    }

    public void getPurchaseDetailsDataResponse(String purchaseId) {
        onParsedDataView.onStartLoading();
        new InvokePurchaseDetailsApi(purchaseId, new OnDataParsingRequestComplete() {
            @Override
            public void onDataParsingSuccess(Object parsedData) {
                // On both paths, loading stops before data or a message is shown.
                onParsedDataView.onStopLoading();
                onParsedDataView.onResponseData(parsedData);
            }

            @Override
            public void onDataParsingError(String data) {
                onParsedDataView.onStopLoading();
                onParsedDataView.onShowMessage(data);
            }
        });
    }
}
