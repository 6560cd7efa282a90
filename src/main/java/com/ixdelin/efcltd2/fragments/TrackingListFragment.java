/*
 * Shows a two-column grid of tracked people, fetched from the server ten rows at a time.
 * onCreateView finds the RecyclerView and creates the session and connectivity helpers.
 * initializedFields then attaches the adapter, loads the first page and registers the
 * bottom-reached listener that loads later pages. Each page is appended to trackingPeopleList, the
 * list given to the adapter, so the list's size is both what is shown and the offset for the next
 * request. Each request shows a blocking progress dialog that its callback closes.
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
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.TrackingListAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.TrackingPeopleListModel;
import com.ixdelin.efcltd2.model.TrackingPeopleModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingListFragment extends Fragment {
    private RecyclerView trackingListRecycler;
    private TrackingListAdapter trackingListAdapter;
    private List<TrackingPeopleListModel> trackingPeopleList = new ArrayList<>();

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Running offset for the next page: the number of rows already loaded.
     */
    private int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tracking_list, container, false);
        trackingListRecycler = v.findViewById(R.id.trackingListRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());
        // Must follow the lookups above, since initializedFields uses the RecyclerView and
        // parseData uses both helpers.
        initializedFields();
        return v;
    }

    private void initializedFields() {
        trackingListAdapter = new TrackingListAdapter(trackingPeopleList, getContext());
        trackingListRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        trackingListRecycler.setAdapter(trackingListAdapter);
        // Loads the first page, requesting "0,10", into an emptied list.
        trackingPeopleList.clear();
        parseData(0);

        trackingListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Each bottom-reached event asks for the page after the rows already loaded, e.g.
                // the third page sends "20,10". A failed or offline page is asked for again.
                loadMore = trackingPeopleList.size();
                parseData(loadMore);
            }
        });
    }

    /**
     * Sends "offset,10" to getTrackList; for example, parseData(30) sends "30,10". The parameter
     * shadows the loadMore field, so the request uses the value passed in. No user id is sent with
     * this request.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog pdialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();

            // initialize retrofit
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTrackList(
                    loadMore + "," + 10).enqueue(new Callback<TrackingPeopleModel>() {
                @Override
                public void onResponse(Call<TrackingPeopleModel> call, Response<TrackingPeopleModel> response) {
                    // Once the fragment is detached, the reply is dropped before the list or the
                    // adapter is touched.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // A non-zero error is treated as the end of the data: nothing is added, so
                        // the list size and the next offset stay the same.
                        if (response.body().getError() == 0) {
                            trackingPeopleList.addAll(response.body().getGeoResult());
                            trackingListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Closes the dialog after every reply that reaches this point, whatever its
                    // outcome.
                    pdialog.dismiss();
                }

                @Override
                public void onFailure(Call<TrackingPeopleModel> call, Throwable t) {
                    if (!isAdded()) return;
                    pdialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!",
                            Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // When offline, no dialog appears and no page is added.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

}
