/*
 * Fetches a rank gallery list from the server whose base URL is stored in the session and shows it
 * as a vertical list. The load runs when the view is created, and only if a connection is
 * detected. Otherwise an indefinite snackbar offers a retry that calls the same loader again. A
 * non-cancelable progress dialog covers the screen while a request is running, and either callback
 * closes it.
 */
package com.ixdelin.efcltd2.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.RankGalleryAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.RankGalleryListModel;
import com.ixdelin.efcltd2.model.RankGalleryModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankGalleryFragment extends Fragment {

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private RecyclerView rankRecycler;
    /**
     * Replaced by the server's list on each successful load; the adapter is built around that
     * list.
     */
    private List<RankGalleryListModel>rankGalleryList = new ArrayList<>();
    private RankGalleryAdapter rankGalleryAdapter;

    public RankGalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_gallery, container, false);
        //init appSessionManager
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        rankRecycler = (RecyclerView)view.findViewById(R.id.rankRecycler);
        // Called here rather than in onResume, so the list is fetched once per created view and
        // not refreshed when the user returns to the fragment.
        loadRankGallery();
        return view;
    }

    private void loadRankGallery(){
        // The connectivity check decides between sending the request and showing the retry
        // snackbar; no dialog is shown when offline.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The server is chosen by the session detail stored under "baseURL".
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getRankGalleryList().enqueue(new Callback<RankGalleryModel>() {
                @Override
                public void onResponse(Call<RankGalleryModel> call, Response<RankGalleryModel> response) {
                    if (response.isSuccessful()) {
                        //for checking error occurred or not
                        if (response.body().getError() == 0) {

                            // Each successful load attaches a new adapter and layout manager, so
                            // the list shows only this response's rows.
                            rankGalleryList = response.body().getRankInfo();
                            rankGalleryAdapter = new RankGalleryAdapter(rankGalleryList, getActivity());
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            rankRecycler.setLayoutManager(mLayoutManager);
                            rankRecycler.setItemAnimator(new DefaultItemAnimator());
                            rankRecycler.setAdapter(rankGalleryAdapter);

                        } else {
                            // A non-zero error shows the server's own error report as the toast
                            // text.
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // HTTP error replies are logged with their status code and shown to the
                        // user only as a generic message.
                        Log.e("GENERATION", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    //dismiss loading dialog
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<RankGalleryModel> call, Throwable t) {
                    // Network or conversion failures close the dialog and log the throwable
                    // message at debug level before the toast.
                    materialDialog.dismiss();
                    Log.d("GENERATION", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // The snackbar is attached to the activity's root decor view and stays until
            // dismissed. Pressing RETRY runs the whole check again, so while still offline each
            // press shows a new snackbar.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadRankGallery();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            // The message text is recolored through the snackbar's own text view, found by its
            // snackbar_text id.
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }
}
