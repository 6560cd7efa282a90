/*
 * Shows the logged-in user's training reports in a single-column list, fetched ten rows at a time.
 * onCreateView finds the RecyclerView and creates the session and connectivity helpers.
 * initializedFields then attaches the adapter, loads the first page and registers a bottom-reached
 * listener for the following pages. Each page is appended to trainingReportList, the list handed
 * to the adapter, so its size is both what is shown and the offset of the next request. Each
 * request shows a blocking progress dialog that its callback closes.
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
import com.ixdelin.efcltd2.adapter.TrainingReportAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.TrainingReportListModel;
import com.ixdelin.efcltd2.model.TrainingReportModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingReportFragment extends Fragment {
    private RecyclerView trainingReportRecycler;
    private TrainingReportAdapter trainingReportAdapter;
    private List<TrainingReportListModel> trainingReportList = new ArrayList<>();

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
        View v = inflater.inflate(R.layout.fragment_training_report, container, false);
        trainingReportRecycler = v.findViewById(R.id.trainingReportRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());
        // Must come after the lookups above, since initializedFields uses the RecyclerView and
        // parseData uses both helpers.
        initializedFields();
        return v;
    }

    private void initializedFields() {
        trainingReportAdapter = new TrainingReportAdapter(trainingReportList, getContext());
        // A GridLayoutManager with a span count of 1 lays the reports out as one column.
        trainingReportRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        trainingReportRecycler.setAdapter(trainingReportAdapter);
        // Loads the first page, requesting "0,10", into an emptied list.
        trainingReportList.clear();
        parseData(0);

        trainingReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Each bottom-reached event asks for the page after the rows already loaded, e.g.
                // the second page sends "10,10". A failed or offline page is asked for again.
                loadMore = trainingReportList.size();
                parseData(loadMore);
            }
        });
    }

    /**
     * Sends the session's userid and "offset,10" to getTrainingReports; for example, parseData(20)
     * sends "20,10". The parameter shadows the loadMore field, so the value passed in is what gets
     * sent.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {

            final MaterialDialog pdialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();

            // initialize retrofit
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTrainingReports(
                    appSessionManager.getUserDetails().get("userid"),
                    loadMore + "," + 10).enqueue(new Callback<TrainingReportModel>() {
                @Override
                public void onResponse(Call<TrainingReportModel> call, Response<TrainingReportModel> response) {
                    // A reply that arrives after the fragment is detached is dropped before any
                    // list or adapter change.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // A non-zero error adds nothing, so the next bottom-reached event sends
                        // the same offset again.
                        if (response.body().getError() == 0) {
                            trainingReportList.addAll(response.body().getReport());
                            trainingReportAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is closed after each reply handled here, success or not.
                    pdialog.dismiss();
                }

                @Override
                public void onFailure(Call<TrainingReportModel> call, Throwable t) {
                    if (!isAdded()) return;
                    pdialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!",
                            Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // When offline, no dialog is shown and the list is left unchanged.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

}
