/*
 * Shows the user's top-up report as a paged list that grows as the user scrolls. The first page is
 * requested when the view is built. After that, the adapter's bottom-reached callback asks for the
 * next page. Each successful reply is appended to the list the adapter reads, and the adapter is
 * then notified. Every request shows a non-cancelable progress dialog that the callbacks close,
 * and requests are sent only when a connection is detected.
 */
package com.ixdelin.efcltd2.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.TopupReportAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.interfaces.OnBottomReachedListener;
import com.ixdelin.efcltd2.model.TopupReportListModel;
import com.ixdelin.efcltd2.model.TopupReportModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopupReportFragment extends Fragment {

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the last page requested: the number of rows already loaded.
     */
    private int loadMore = 0;
    /**
     * Shared with the adapter by reference, so rows are added here and the adapter is told to
     * redraw rather than being rebuilt.
     */
    private List<TopupReportListModel> topupReportList = new ArrayList<>();
    private TopupReportAdapter topupReportAdapter;
    private RecyclerView topUpReportRecycler;
    public TopupReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup_report, container, false);
        //init views
        topUpReportRecycler = (RecyclerView)view.findViewById(R.id.topUpReportRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());
        //init fields
        initializedFields();
        return view;
    }

    private void initializedFields() {
        //init adapter and set adapter on recycler view
        topupReportAdapter = new TopupReportAdapter(topupReportList, getContext());
        // A one-column grid gives a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        topUpReportRecycler.setLayoutManager(mLayoutManager);
        topUpReportRecycler.setAdapter(topupReportAdapter);

        // Loads the first page right after the adapter is attached, so the callback's notify has a
        // bound adapter to update. A rebuilt view starts the list again from its first page.
        topupReportList.clear();
        parseData(0);
        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The next page starts after the rows already loaded, so a failed or offline page
                // is asked for again on the next scroll.
                loadMore = topupReportList.size();
                parseData(loadMore);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The page is sent as the offset and the
     * fixed count 10 joined by a comma, so an offset of 20 sends "20,10". The user id comes from
     * the session's "userid" and the server from its "baseURL".
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {//returns true if internet available
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTopupReport(
                    appSessionManager.getUserDetails().get("userid"),
                    "1",
                    loadMore+","+10
            ).enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    // Replies that arrive after the fragment has left its activity are dropped
                    // before any view or context is touched.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        //for checking error occurred or not
                        if (response.body().getError() == 0) {

                            // Appends rather than replaces, so earlier pages stay: a page of 10
                            // after 20 loaded rows leaves 30, and the next bottom-reached call
                            // asks from offset 30.
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();



                        } else {
                            // Any non-zero error is reported as having reached the limit, not with
                            // the server's error text.
                            Toast.makeText(getContext(),"Reached the limit!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // HTTP error replies log the status code and show a generic toast; no rows
                        // are added.
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    //dismiss loading dialog
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    if (!isAdded()) return;
                    materialDialog.dismiss();
                    // Failures close the dialog and log the message at debug level; the offset
                    // does not advance, since the list size stays the same.
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // When offline, nothing is requested and no dialog appears; the toast is the only
            // feedback.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
