/*
 * Shows a paged matching report for the signed-in member: a header with the company logo, the
 * member's full name and the current month, then a list filled from the API. Session values (base
 * URL, user id, password, category) come from AppSessionManager for both the logo URL and each
 * request. dataList is shared with the adapter, so each successful page is appended to it and the
 * adapter is told to refresh. The first page is requested as the view is created, and every later
 * page is requested when the adapter reports that the bottom of the list was reached.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.MatchingReportDataListModel;
import com.ixdelin.efcltd2.Networks.Model.MatchingReportDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.MatchingReportListAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchingReportFragment extends Fragment {
    /**
     * Bound from the inflated layout by ButterKnife.bind in onCreateView; it is not usable before
     * that call.
     */
    @BindView(R.id.rv_matchingList)
    RecyclerView recyclerViewMatchingList;
    @BindView(R.id.img_MatchingRepoLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_MatchingRepoCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_MatchingRepoDate)
    TextView textViewDate;
    @BindView(R.id.txt_MatchingRepoHeadings)
    TextView textViewHeadings;

    /**
     * The same list object is handed to the adapter, so it must be changed in place (clear,
     * addAll) and never replaced, or the adapter would keep showing the old list.
     */
    private List<MatchingReportDataListModel> dataList = new ArrayList<>();
    private MatchingReportListAdapter mAdapter;
    View mView;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;

    /**
     * Offset of the last page asked for; it starts at 0 and grows by 10 on each bottom-reached
     * event.
     */
    int loadMore = 0;

    public MatchingReportFragment() {
        // Required empty public constructor
    }


    /**
     * Inflates the layout, binds the views, fills the header and then starts loading the list;
     * views must be bound before any of the setText or Glide calls below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_matching_report, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // Logs the session's base URL under the "user_id" tag.
        Log.d("user_id", appSessionManager.getUserDetails().get("baseURL"));
        // The logo URL is the base URL, then "s/", then the company_logo value, joined as plain
        // strings; the app logo is shown while loading and if the load fails.
        Glide.with(getActivity()).load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));

        // The heading is the fixed prefix followed by today's date from currentDate().
        textViewDate.setText("FOR THE MONTH OF " + currentDate());

        initializedFields();

        return mView;
    }

    /**
     * Formats the device's current time with the pattern "dd MMM, yyyy": two-digit day,
     * abbreviated month name, a comma, then four-digit year, using the default locale.
     */
    private String currentDate() {
        Date currentTime = Calendar.getInstance().getTime();

        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy");

        return df.format(currentTime);
    }

    /**
     * Resets paging to a clean state before wiring the list, so it can start from an empty list
     * and offset 0.
     */
    private void initializedFields() {
        dataList.clear();
        loadMore = 0;
        // The adapter receives dataList itself, which is why later appends to dataList show up
        // after notifyDataSetChanged.
        mAdapter = new MatchingReportListAdapter(dataList, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMatchingList.setAdapter(mAdapter);
        recyclerViewMatchingList.setLayoutManager(mLayoutManager);

        //calling parseData();
        parseData(0);

        //implementing pagination
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {

            @Override
            public void onBottomReached(int position) {
                // The assignment runs first, so the field is updated and the new value is passed:
                // the first bottom reach asks for offset 10, the next for 20, and so on.
                parseData(loadMore = loadMore + 10);
            }

        });
    }

    /**
     * The parameter hides the field of the same name; this method reads only the offset it is
     * given and never changes the field.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // A progress dialog with no set end that the user cannot cancel covers the screen
            // until the callback dismisses it.
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Sends the stored credentials and category with a "offset,10" window; for example
            // offset 20 sends "20,10", which asks for ten rows starting at 20.
            Call<MatchingReportDataModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getMatchingList(appSessionManager.getUserDetails().get("userid"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    loadMore + "," + 10);

            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so views can be touched inside them.
            call.enqueue(new Callback<MatchingReportDataModel>() {
                @Override
                public void onResponse(Call<MatchingReportDataModel> call, Response<MatchingReportDataModel> response) {
                    // The response can arrive after the fragment has left its activity, when
                    // getActivity() and the bound views are no longer usable, so the callback
                    // stops at once.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // An error value of 0 means the page is valid; any other value is shown as
                        // the end of the data.
                        if (response.body().getError() == 0) {
                            // The heading is rewritten on each successful page, so it always shows
                            // the carry and rest-matching figures from the latest response.
                            textViewHeadings.setText("AS LAST REFRESH: A CARRY: " + response.body().getACarry() + ", B CARRY: " + response.body().getBCarry() + ", REST MATCHING: " + response.body().getRestMatching());
                            // New rows are appended, not replaced, so the list grows page by page.
                            dataList.addAll(response.body().getReport());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both the success and the error-status paths, so the dialog is
                    // closed whichever way the response went.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<MatchingReportDataModel> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    // A network or parsing failure closes the dialog before the message is logged
                    // and shown.
                    dialog.dismiss();
                    Log.d("MATCHING_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The first page is asked for while onCreateView runs, before getView() is set.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
