/*
 * Creates the list in onCreateView and loads the logged-in user's report, and implements
 * OnUniTreeItemClick so SalesReportAdapter can send a tapped member's id back into
 * loadSalesReport. Each load sends two ids, the session userid and the member whose report is
 * wanted, and on success replaces salesList in place and notifies the adapter. The fragment keeps
 * no record of earlier members, so going back to one means loading it again.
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
import com.ixdelin.efcltd2.CallBack.OnUniTreeItemClick;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.SalesReportAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.SalesMainModel;
import com.ixdelin.efcltd2.model.SalesTreeModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sales report: the members under one user with their sales, read from uni_tree.php like the tree.
 * It starts at the logged-in user; tapping a row shows the report of that row's member instead.
 */
public class SalesReportFragment extends Fragment implements OnUniTreeItemClick {

    private RecyclerView salesReportRecycler;
    private SalesReportAdapter salesReportAdapter;
    /**
     * Shared with the adapter by reference; loadSalesReport clears and refills this same object
     * before notifying.
     */
    private List<SalesTreeModel> salesList = new ArrayList<>();
    /**
     * Created in onCreateView; loadSalesReport reads both, so it works only after the view has
     * been created.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    public SalesReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_report, container, false);
        salesReportRecycler = view.findViewById(R.id.rv_salesReport);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // This fragment goes in as the OnUniTreeItemClick, which is how a row tap reaches
        // getUniTreeItem.
        salesReportAdapter = new SalesReportAdapter(getContext(), salesList, this);
        salesReportRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        salesReportRecycler.setAdapter(salesReportAdapter);

        // The first load passes the session userid as the member id too, so both request ids are
        // the same.
        loadSalesReport(appSessionManager.getUserDetails().get("userid"));
        return view;
    }

    /**
     * Replaces the list with the members under id; on an error answer the list shown stays.
     */
    public void loadSalesReport(String id) {
        // Offline, no request is made and the list already on screen stays.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Same request and host as UniTreeFragment's tree, read into SalesMainModel.
            ApiUtils.getApiService("https://portal.example/")
                    .getSalesReport(appSessionManager.getUserDetails().get("userid"), id)
                    .enqueue(new Callback<SalesMainModel>() {
                        @Override
                        public void onResponse(Call<SalesMainModel> call, Response<SalesMainModel> response) {
                            if (response.isSuccessful()) {
                                // Error 0 means success; getTree becomes the whole new list, so
                                // the previous member's rows are dropped.
                                if (response.body().getError() == 0) {
                                    salesList.clear();
                                    salesList.addAll(response.body().getTree());
                                    // Redraws every row, since the new list may differ from the
                                    // old one in both size and content.
                                    salesReportAdapter.notifyDataSetChanged();
                                } else {
                                    // On a nonzero error the previous rows stay, so after a tap
                                    // the screen can still show the earlier member's list with
                                    // only a toast.
                                    Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("SALES_REPORT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<SalesMainModel> call, Throwable t) {
                            dialog.dismiss();
                            Log.d("SALES_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // getView() is still null during onCreateView, so anchor on the activity content
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getUniTreeItem(String subId) {
        // A tap drills down: the tapped member's id becomes the second request id, e.g. tapping
        // member "105" while logged in as "100" requests (100, 105) and replaces the list with
        // 105's members.
        loadSalesReport(subId);
    }
}
