/*
 * Shows the members of one rank, taken from the "rank" extra, in a list that grows page by page.
 * initializedFields wires the adapter, requests the first page at offset 0 and registers a
 * bottom-reached listener that requests the next page. parseData sends the rank and an "offset,10"
 * range to the service at the session's baseURL, appends the returned rows to the list shared with
 * the adapter and records the offset in loadMore. A nonzero error code shows a limit toast and
 * leaves loadMore unchanged.
 */
package com.ixdelin.efcltd2.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.RankDetailsAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.RankDetailsListModel;
import com.ixdelin.efcltd2.model.RankDetailsModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankDetailsActivity extends AppCompatActivity {

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    private RankDetailsAdapter rankDetailsAdapter;
    private RecyclerView rankDetailsRecycler;
    private String rank;

    /**
     * Rows are only appended, never cleared, so earlier pages stay above newer ones.
     */
    private List<RankDetailsListModel> rankDetailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_details);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        rankDetailsRecycler = findViewById(R.id.rankDetailsRecycler);
        rank = getIntent().getStringExtra("rank");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_rankDetails);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The rank extra also serves as the screen title.
        getSupportActionBar().setTitle(rank);

        initializedFields();

    }

    private void initializedFields() {
        // The adapter is given this same list, and parseData adds rows to it in place before
        // notifying the adapter.
        rankDetailsAdapter = new RankDetailsAdapter(rankDetailsList, this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rankDetailsRecycler.setAdapter(rankDetailsAdapter);
        rankDetailsRecycler.setLayoutManager(linearLayoutManager);
        // The first ten rows load as soon as the screen opens; the listener set below supplies
        // later pages.
        parseData(0);

        rankDetailsAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The page after the last one received is asked for; the offset moves only when
                // that page arrives, so a page lost to a failure or no connection is asked again.
                parseData(loadMore + 10);
            }
        });
    }
    /**
     * Offset of the last page received; it must keep the same step as the page size of 10 in
     * parseData.
     */
    int loadMore = 0;

    /**
     * offset is the first row; with no connection nothing is fetched, and loadMore stays at the
     * last page received.
     */
    private void parseData(int offset) {
        if (checkInternetConnection.isInternetAvailable(RankDetailsActivity.this)) {
            // One non-cancellable dialog is shown per request and dismissed in every branch of
            // both callbacks.
            final MaterialDialog dialog = new MaterialDialog.Builder(RankDetailsActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();
            String url = appSessionManager.getUserDetails().get("baseURL");

            // the server pages results as "offset,count"
            Call<RankDetailsModel> call = ApiUtils.getApiService(url).getRankDetails(rank,(offset)+",10");
            call.enqueue(new Callback<RankDetailsModel>() {
                @Override
                public void onResponse(Call<RankDetailsModel> call, Response<RankDetailsModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // The offset comes from this call, not from a later read: after pages
                            // 0 and 10 arrive loadMore is 10, and the next bottom reach asks for
                            // "20,10".
                            loadMore = offset;
                            rankDetailsList.addAll(response.body().getGenInfo());
                            rankDetailsAdapter.notifyDataSetChanged();
                        } else {
                            // Any error code other than 0 is treated as the end of the data:
                            // nothing is added and loadMore keeps its value, so the next bottom
                            // reach repeats the same offset.
                            Toast.makeText(RankDetailsActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(RankDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();

                    }
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<RankDetailsModel> call, Throwable t) {
                    dialog.dismiss();

                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(RankDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            // Without a connection only a Snackbar appears; no dialog is shown and no request is
            // queued.
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        RankDetailsActivity.this.onBackPressed();
        return true;
    }
}
