/*
 * Downloads notices for the logged-in user and lists them in a vertical RecyclerView with
 * dividers. onCreateView binds the RecyclerView field through ButterKnife and sets up
 * NoticeListAdapter over ndlModel. onResume then re-fetches the notices every time the fragment
 * comes to the foreground, replacing what was shown. The request sends the stored user name,
 * password and category from the session, plus a fixed last argument "100". Tapping a notice calls
 * back through RecyclerviewItemClickForNotice and shows its id, employee id and sending date in a
 * toast.
 */
package com.ixdelin.efcltd2.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.CallBack.RecyclerviewItemClickForNotice;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.NoticeDataListModel;
import com.ixdelin.efcltd2.Networks.Model.NoticeDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.NoticeListAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeFragment extends Fragment implements RecyclerviewItemClickForNotice {
    /**
     * The inflated root view, which ButterKnife searches when binding fields.
     */
    private View mView;
    /**
     * ButterKnife.bind assigns this field from the view with id rv_noticeList; it is null until
     * then.
     */
    @BindView(R.id.rv_noticeList)
    RecyclerView recyclerViewNoticeList;
    private NoticeListAdapter nlAdapter;
    /**
     * Shared with the adapter; each successful response replaces its contents.
     */
    private List<NoticeDataListModel> ndlModel = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    public NoticeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_notice, container, false);
        // Must run before initializedFields, which configures recyclerViewNoticeList.
        ButterKnife.bind(this, mView);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());
        initializedFields();
        return mView;

    }

    private void initializedFields() {
        // Passing this makes the fragment the adapter's click callback.
        nlAdapter = new NoticeListAdapter(getActivity(), ndlModel, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeList.setLayoutManager(layoutManager);
        recyclerViewNoticeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNoticeList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewNoticeList.setAdapter(nlAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the list is reloaded
        // each time rather than once.
        downloadNoticeData();
    }

    void downloadNoticeData() {
        // Without a connection, no request is made and a snackbar is shown on the fragment's view
        // instead.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The session is read once per argument; all four values go to the notice request
            // served from the stored base URL.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getNoticeData(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    "100"
            ).enqueue(new Callback<NoticeDataModel>() {
                @Override
                public void onResponse(Call<NoticeDataModel> call, Response<NoticeDataModel> response) {
                    if (response.isSuccessful()) {
                        // The list is cleared before the flag is checked, so a nonzero error flag
                        // leaves the list empty instead of keeping the old notices.
                        ndlModel.clear();
                        if (response.body().getError() == 0)
                            ndlModel.addAll(response.body().getNotice());
                        // Refreshes in both cases, so an emptied list is also redrawn.
                        nlAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("NOTICELIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<NoticeDataModel> call, Throwable t) {
                    // The dialog is dismissed first, and the failure is then logged and reported
                    // with a generic toast.
                    dialog.dismiss();
                    Log.d("NOTICELIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });
        } else
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(String noticeId, String employeeId, String sendingDate) {
        Toast.makeText(getActivity(),
                "Notice ID: " + noticeId
                        + " // "
                        + "Employee ID: " + employeeId
                        + " // "
                        + "Sending Date: " + sendingDate,
                Toast.LENGTH_SHORT).show();
    }
}
