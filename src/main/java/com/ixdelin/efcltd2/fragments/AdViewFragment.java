/*
 * Shows the list of ads for the logged-in user and opens a tapped ad in AdViewActivity. The list
 * is fetched again on every resume rather than when the view is created, so coming back to this
 * screen refreshes it. A successful response replaces the list and binds a new adapter that
 * reports taps back through getAdPosition. An error response shows the server's error report and
 * binds an empty list. Nothing is requested when no user is logged in.
 */
package com.ixdelin.efcltd2.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.AdViewActivity;
import com.ixdelin.efcltd2.adapter.AdListAdapter;
import com.ixdelin.efcltd2.interfaces.OnAdListClick;
import com.ixdelin.efcltd2.model.AdListModel;
import com.ixdelin.efcltd2.model.AdModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdViewFragment extends Fragment implements OnAdListClick {
    private RecyclerView adListRecycler;
    /**
     * The list the current adapter was built with; getAdPosition reads from it, so tap positions
     * match the rows on screen.
     */
    private List<AdListModel> adList=new ArrayList<>();
    private AdListAdapter adListAdapter;
    AppSessionManager appSessionManager;

    public AdViewFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_ad_view, container, false);

        //initialize widgets
        adListRecycler=view.findViewById(R.id.adListRecycler);
        // Created here so the session is ready by the time onResume starts the first fetch.
        appSessionManager = new AppSessionManager(getContext());


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onCreateView, so adListRecycler and the session are already set
        // when this runs.
        getAdlist();

    }

    private void getAdlist() {
        if(appSessionManager.isLoggedIn()){
        final MaterialDialog mDialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

            // The ad list comes from a fixed ad server rather than the session's base URL; only
            // the user id is sent.
            Call<AdModel> call = ApiUtils.getApiService("https://ads.example/")
                    .getAdList(appSessionManager.getUserDetails().get("userid"));
            call.enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                    if (response.isSuccessful()) {

                        if(response.body().getError()==0){
                            // The field now points at the list from the response, the same object
                            // handed to the adapter below.
                            adList=response.body().getAdsResult();

                            adListAdapter=new AdListAdapter(getContext(),adList,AdViewFragment.this);
                            adListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            adListRecycler.setAdapter(adListAdapter);

                        }
                        else {
                            Toast.makeText(getContext(), ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            // Emptying the current list and rebinding makes the screen show no ads
                            // instead of the previous result.
                            adList.clear();
                            adListAdapter=new AdListAdapter(getContext(),adList,AdViewFragment.this);
                            adListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            adListRecycler.setAdapter(adListAdapter);
                        }
                    }
                    // A non-2xx status binds nothing new, so the earlier list stays on screen.
                    mDialog.dismiss();
                }
                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                    mDialog.dismiss();
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }


    }

    @Override
    public void getAdPosition(int adPosition) {
        // adPosition is an index into adList; the ad's url, id and bonus are passed on as the url,
        // workId and money extras.
        AdListModel adListModel=adList.get(adPosition);
        Intent i=new Intent(getContext(),AdViewActivity.class);
        i.putExtra("url",adListModel.getUrl());
        i.putExtra("workId",adListModel.getId());
        i.putExtra("money",adListModel.getBonus());
        startActivity(i);
    }
}
