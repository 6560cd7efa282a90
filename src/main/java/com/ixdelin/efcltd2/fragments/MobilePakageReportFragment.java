/*
 * Shows a paged report list for the current user, fetched with the fixed type argument "2". Rows
 * are appended ten at a time whenever the adapter reports that the bottom was reached.
 * initializedFields connects the adapter to topupReportList, loads offset 0, then sets the
 * listener that uses the current row count as the next offset. parseData checks connectivity,
 * blocks with a progress dialog, and on a zero error flag appends the rows and refreshes the
 * adapter. A nonzero flag is reported to the user as having reached the limit.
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

public class MobilePakageReportFragment extends Fragment {
    private TopupReportAdapter topupReportAdapter;
    /**
     * Holds the offset last used by the bottom-reached listener; inside parseData the parameter of
     * the same name hides it.
     */
    private int loadMore = 0;
    /**
     * The single list behind the adapter; each successful page is added to it.
     */
    private List<TopupReportListModel> topupReportList = new ArrayList<>();
    private RecyclerView topUpReportRecycler;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_report, container, false);
        topUpReportRecycler = (RecyclerView) view.findViewById(R.id.topUpReportRecycler);
        checkInternetConnection = new CheckInternetConnection();
        // Provides the base URL and user id read for each request.
        appSessionManager = new AppSessionManager(getContext());

        initializedFields();
        return view;
    }

    private void initializedFields() {
        // Passing the same list instance means that later addAll plus notifyDataSetChanged is
        // enough to show new rows.
        topupReportAdapter = new TopupReportAdapter(topupReportList, getContext());
        topUpReportRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        topUpReportRecycler.setAdapter(topupReportAdapter);

        // Drops rows kept from an earlier view of this fragment instance, so the offset-0 page
        // starts an empty list.
        topupReportList.clear();
        parseData(0);

        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // With 10 rows already shown, the next request asks for "10,10", the rows starting
                // at offset 10.
                loadMore = topupReportList.size();
                parseData(loadMore);
            }
        });
    }

    /**
     * The paging argument has the form "offset,10"; parseData(30) sends "30,10".
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTopupReport(appSessionManager.getUserDetails().get("userid"), "2", loadMore + "," + 10).enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // Rows are added only on a zero flag. On any other value the row count
                        // does not change, so a later scroll to the bottom requests the same
                        // offset.
                        if (response.body().getError() == 0) {
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx status is logged with its code and shown as a generic error
                        // toast.
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    // If the fragment was detached meanwhile, the failure is dropped without
                    // touching views.
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }

            });
        } else
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
    }
}
