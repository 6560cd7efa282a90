/*
 * Lists the member's withdrawals in a RecyclerView that grows a page at a time. onCreateView wires
 * an adapter over dataModel and registers a bottom-reached listener that adds 10 to loadMore and
 * calls parseData. It then asks for the first page. parseData checks connectivity, shows a
 * blocking progress dialog and enqueues a Retrofit call built from the session's base URL and
 * credentials. A successful reply with error 0 appends its rows to dataModel and refreshes the
 * adapter.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.WithdrawReportDataListModel;
import com.ixdelin.efcltd2.Networks.Model.WithdrawReportDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.WithdrawReportAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in member's withdrawals from withdraw_report.php, ten rows a page; the next page is
 * asked for when the last row binds.
 */
public class WithdrawReportFragment extends Fragment {

    /**
     * Kept so parseData can anchor its no-connection Snackbar to this view.
     */
    View mView;
    RecyclerView recyclerViewWithdrawReport;

    private WithdrawReportAdapter mAdapter;
    /**
     * The adapter is built with this list, and later pages are added to it with addAll followed by
     * notifyDataSetChanged, so earlier pages stay on screen.
     */
    private List<WithdrawReportDataListModel> dataModel = new ArrayList<>();
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Row offset sent with the next page request: 0, 10, 20 and so on.
     */
    int loadMore = 0;

    public WithdrawReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        recyclerViewWithdrawReport = mView.findViewById(R.id.rv_withdrawReport);
        // Supplies the baseURL, UserName, UserPass and UserCategory values that every request
        // reads.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        mAdapter = new WithdrawReportAdapter(dataModel, getActivity());
        recyclerViewWithdrawReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewWithdrawReport.setAdapter(mAdapter);
        // The listener ignores position. Each call moves the offset before sending the request,
        // whatever that request later returns: the first bottom reach sends "10,10", the next
        // "20,10".
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                loadMore += 10;
                parseData(loadMore);
            }
        });
        // The first page uses offset 0 ("0,10"), while loadMore stays 0, so the first bottom reach
        // asks for row 10 onward.
        parseData(0);

        return mView;
    }

    private void parseData(int offset) {
        // With no active connection, only a Snackbar appears and no request is sent; an offset
        // already advanced by the listener is not rolled back.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Not cancelable, so the user waits until one of the two callbacks dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The last argument is "start,count"; for offset 20 it becomes "20,10".
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawReport(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            offset + ",10")
                    .enqueue(new Callback<WithdrawReportDataModel>() {
                        @Override
                        public void onResponse(Call<WithdrawReportDataModel> call, Response<WithdrawReportDataModel> response) {
                            // Only a 2xx reply is read; any other HTTP code goes to the log and a
                            // short Toast.
                            if (response.isSuccessful()) {
                                // A nonzero error is the end of the data: no rows are added.
                                if (response.body().getError() == 0) {
                                    // Rows are appended, never replaced, so the list holds every
                                    // page fetched so far.
                                    dataModel.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("WITHDRAW_REPORT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed after either branch, so the progress dialog closes on
                            // every HTTP reply.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<WithdrawReportDataModel> call, Throwable t) {
                            // Reached on a network error or a body that cannot be converted; the
                            // dialog is closed before the Toast.
                            dialog.dismiss();
                            Log.d("WITHDRAW_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // The Snackbar is anchored to mView, which is set in onCreateView before the first
            // parseData call.
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
