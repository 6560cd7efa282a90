/*
 * Lists withdraw requests for the session user page by page and sends the user's decision on each
 * one to the server. initializedFields binds a new adapter to withdrawAcceptList, requests the
 * first page, and asks for the next 10 entries each time the adapter reports its bottom was
 * reached, appending each page to that shared list. When the adapter reports a choice through
 * getWithDrawAcceptItem, the withdraw id and condition are submitted. On success the list and
 * offset are reset and initializedFields runs again, so the list reloads from the start. Each
 * request shows a non-cancelable progress dialog that is dismissed when the call finishes or
 * fails.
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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.WithdrawAcceptAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.interfaces.OnWithDrawAcceptClick;
import com.ixdelin.efcltd2.model.WithdrawAcceptListModel;
import com.ixdelin.efcltd2.model.WithdrawAcceptModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawAcceptFragment extends Fragment implements OnWithDrawAcceptClick {

    private RecyclerView withdrawAcceptRecycler;
    private AppSessionManager appSessionManager;
    private WithdrawAcceptAdapter withdrawAcceptAdapter;
    /**
     * The adapter shares this list object, so pages are appended in place and shown through
     * notifyDataSetChanged. The list is replaced only on the reset path, before a new adapter is
     * built around it.
     */
    private List<WithdrawAcceptListModel> withdrawAcceptList = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the most recently requested page. It grows by 10 on each bottom-reached event and
     * goes back to 0 after a successful submit.
     */
    int loadMore = 0;

    public WithdrawAcceptFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_withdraw_accept, container, false);

        checkInternetConnection = new CheckInternetConnection();
        withdrawAcceptRecycler = view.findViewById(R.id.withdrawAcceptRecycler);
        appSessionManager = new AppSessionManager(getContext());
        initializedFields();

        return view;
    }

    private void initializedFields() {

        // A new adapter is created on every call, including after a submit, so it binds to
        // whatever list object the field holds at that moment.
        withdrawAcceptAdapter = new WithdrawAcceptAdapter(getActivity(), withdrawAcceptList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        withdrawAcceptRecycler.setAdapter(withdrawAcceptAdapter);
        withdrawAcceptRecycler.setLayoutManager(linearLayoutManager);

        // The first page is requested at offset 0 before the bottom listener is attached.
        parseData(0);

        withdrawAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The position argument is ignored, and the offset advances by 10 per event, so
                // the second page asks for "10,10" and the third for "20,10".
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });
    }

    private void parseData(int offset) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The offset is sent as "offset,count" with a fixed count of 10. An offset of 0
            // gives "0,10".
            final Call<WithdrawAcceptModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getWithdrawAcceptList(appSessionManager.getUserDetails().get("userid"), offset + ",10");
            call.enqueue(new Callback<WithdrawAcceptModel>() {
                @Override
                public void onResponse(Call<WithdrawAcceptModel> call, Response<WithdrawAcceptModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // A page is appended after the rows already loaded; an empty page adds
                            // nothing and leaves the list unchanged.
                            withdrawAcceptList.addAll(response.body().getAgentResult());
                            withdrawAcceptAdapter.notifyDataSetChanged();
                        } else
                            Toast.makeText(getContext(), "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code() + "");
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<WithdrawAcceptModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getWithDrawAcceptItem(String withdrawId, String condition) {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The submission goes to the fixed portal host rather than the session base URL. It
            // sends the session user id, the chosen condition and the withdraw id.
            final Call<JsonObject> call = ApiUtils.getApiService("https://portal.example/").submitWithdrawAccept(appSessionManager.getUserDetails().get("userid"), condition, withdrawId);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        if (response.body().get("error").getAsInt() == 0) {

                            // The list must be replaced before initializedFields runs, so the new
                            // adapter starts empty instead of holding the pages loaded earlier.
                            withdrawAcceptList = new ArrayList<>();
                            // the list restarts from the first page
                            loadMore = 0;
                            // Rebuilds the adapter, requests offset 0 again and registers a fresh
                            // bottom listener on the new adapter.
                            initializedFields();

                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getActivity(), "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code() + "");
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }
}
