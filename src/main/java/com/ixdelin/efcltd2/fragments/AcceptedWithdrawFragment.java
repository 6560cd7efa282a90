/*
 * Lists the accepted withdrawals for the logged-in user, page by page. When the view is created,
 * the adapter is attached to the RecyclerView over a shared list and the first page of ten rows is
 * requested. After that, the adapter's bottom-reached callback asks for each next page. Each page
 * is fetched from the session's base URL with the user id and an "offset,10" range, and successful
 * rows are appended to the list the adapter shows before it is told to redraw. Every request shows
 * a progress dialog the user cannot cancel, which the callback closes.
 */
package com.ixdelin.efcltd2.fragments;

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
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.AcceptedWithdrawAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.AcceptedWithdrawListModel;
import com.ixdelin.efcltd2.model.AcceptedWithdrawModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcceptedWithdrawFragment extends Fragment {

    private RecyclerView acceptedWithdrawRecycler;
    /**
     * Owned by this fragment and shared by reference with the adapter, so rows appended here
     * appear after notifyDataSetChanged without handing over a new list.
     */
    private List<AcceptedWithdrawListModel> acceptedWithdrawList = new ArrayList<>();
    private AcceptedWithdrawAdapter acceptedWithdrawAdapter;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the last requested page: the number of rows already loaded.
     */
    private int loadMore=0;


    public AcceptedWithdrawFragment() {}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_accepted_withdraw, container, false);

        //initialized Widget
        acceptedWithdrawRecycler=view.findViewById(R.id.acceptedWithdrawRecycler);

        checkInternetConnection=new CheckInternetConnection();
        // Must be set before initializedFields, which starts the first request that reads the
        // session's base URL and user id.
        appSessionManager=new AppSessionManager(getContext());
        initializedFields();

        return view;
    }

    private void initializedFields() {
        // The adapter is created around the same list object that later pages append to.
        acceptedWithdrawAdapter=new AcceptedWithdrawAdapter(acceptedWithdrawList,getContext());
        acceptedWithdrawRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        acceptedWithdrawRecycler.setAdapter(acceptedWithdrawAdapter);
        // The first page starts at offset 0 with the list the adapter holds emptied (a rebuilt view
        // starts again), so later pages append to it.
        acceptedWithdrawList.clear();
        parseData(0);

        // Pages after the first are requested only through this listener.
        acceptedWithdrawAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The next page starts after the rows already loaded, so a failed page is asked
                // for again; after two full pages the next request uses "20,10".
                loadMore = acceptedWithdrawList.size();
                parseData(loadMore);
            }
        });
    }

    private void parseData(int offset) {
        if(checkInternetConnection.isInternetAvailable(getContext())){
            final MaterialDialog mDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The range string joins the offset and a page size of 10, so the first call sends
            // "0,10" and the call after ten loaded rows sends "10,10".
            Call<AcceptedWithdrawModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getAcceptedAgentWithdraw(appSessionManager.getUserDetails().get("userid"),""+offset+","+10);
            call.enqueue(new Callback<AcceptedWithdrawModel>() {
                @Override
                public void onResponse(Call<AcceptedWithdrawModel> call, Response<AcceptedWithdrawModel> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // A non-zero error is reported as the end of the data; the list, and with
                        // it the next offset, stays as it was.
                        if(response.body().getError()==0){
                            acceptedWithdrawList.addAll(response.body().getAgentResult());
                            // The whole list is redrawn rather than only the newly added range.
                            acceptedWithdrawAdapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // HTTP failures log the status code and leave the list unchanged.
                        Log.e("MATCHING_REPORT","Error :"+response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();
                }
                @Override
                public void onFailure(Call<AcceptedWithdrawModel> call, Throwable t) {
                    if (!isAdded()) return;
                    mDialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            // Without a connection no request is made and no rows are added, so reaching the
            // bottom again asks for the same page.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }

    }

}
