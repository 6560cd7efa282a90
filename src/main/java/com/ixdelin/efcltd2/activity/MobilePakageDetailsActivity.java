/*
 * Loads one operator's package list and shows it in a RecyclerView. onCreate sets up the toolbar
 * and creates the session and connection helpers. It then binds an adapter to the shared
 * pakageList and calls loadPakages once with the operatorId extra. loadPakages checks
 * connectivity, shows a blocking progress dialog, and posts the user id and operator id to the API
 * service at the session's base URL. The callback appends the returned packages to the list,
 * refreshes the adapter, and always closes the dialog.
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
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.InternetBalanceAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.InternetPakageListModel;
import com.ixdelin.efcltd2.model.InternetPakageModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the internet packages of one operator (extra operatorId) from load_package.php; a package
 * opens PakageBuyActivity through InternetBalanceAdapter.
 */
public class MobilePakageDetailsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private InternetBalanceAdapter internetBalanceAdapter;
    /**
     * The adapter holds this same list instance. Packages therefore become visible by adding them
     * to this list and then notifying the adapter, not by giving the adapter a new list.
     */
    private List<InternetPakageListModel> pakageList = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pakage_details);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_pakageDetails);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Internet Packages");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The session manager supplies the base URL and user id that each request reads through
        // getUserDetails.
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        recyclerView = findViewById(R.id.rv_pakageDetails);
        // The adapter is attached while the list is still empty. Rows appear only after the
        // response callback fills the list.
        internetBalanceAdapter = new InternetBalanceAdapter(this, pakageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(internetBalanceAdapter);

        // The operatorId extra is passed on exactly as received, even if the extra is missing.
        loadPakages(getIntent().getStringExtra("operatorId"));
    }

    private void loadPakages(String operatorId) {
        // With no connection the method only shows a toast. No dialog opens and no request is
        // sent.
        if (checkInternetConnection.isInternetAvailable(this)) {
            // The dialog cannot be cancelled, so every callback path below has to dismiss it.
            // Otherwise the screen stays blocked.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getInternetPakage(appSessionManager.getUserDetails().get("userid"), operatorId)
                    .enqueue(new Callback<InternetPakageModel>() {
                        @Override
                        public void onResponse(Call<InternetPakageModel> call, Response<InternetPakageModel> response) {
                            if (response.isSuccessful()) {
                                // An error value of 0 marks success. Any other value carries a
                                // server message in the error report, which is shown as-is.
                                if (response.body().getError() == 0) {
                                    // Items are added to whatever the list already holds. Since
                                    // loadPakages runs once per onCreate, the list starts empty
                                    // here.
                                    pakageList.addAll(response.body().getReport());
                                    internetBalanceAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(MobilePakageDetailsActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-2xx HTTP status is logged with its code, and the user sees
                                // only a generic "Error!".
                                Log.e("PAKAGE_LIST", "Error :" + response.code());
                                Toast.makeText(MobilePakageDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // This covers the success, server-error and HTTP-error paths alike.
                            // onFailure dismisses the dialog separately.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<InternetPakageModel> call, Throwable t) {
                            // onFailure runs when the request could not complete, for example a
                            // network error or a body that cannot be parsed.
                            dialog.dismiss();
                            Log.d("PAKAGE_LIST", "onFailure: " + t.getMessage());
                            Toast.makeText(MobilePakageDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
