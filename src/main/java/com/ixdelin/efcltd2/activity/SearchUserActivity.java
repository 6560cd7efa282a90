package com.ixdelin.efcltd2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.efcltd2.CallBack.RecycleViewItemClickListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.SendToSearchDataModel;
import com.ixdelin.efcltd2.Networks.Model.SendToSearchModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.SendToSearchAdapter;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks a receiver member: the typed text is searched with the "FUNDTYPE" extra as type, and a
 * tapped row is returned as RESULT_OK with its "id" and "name".
 */
public class SearchUserActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    AppSessionManager appSessionManager;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private SendToSearchAdapter sendToSearchAdapter;
    private List<SendToSearchDataModel> searchDataList = new ArrayList<>();
    private String fundType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_searchUser);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Search Member");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        fundType = getIntent().getStringExtra("FUNDTYPE");

        searchView = findViewById(R.id.sv_searchUser);
        recyclerView = findViewById(R.id.rv_searchUser);

        sendToSearchAdapter = new SendToSearchAdapter(searchDataList, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(sendToSearchAdapter);

        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                loadSendToList(query.trim());
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void loadSendToList(String receiver) {
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        Call<SendToSearchModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getSendToList(
                appSessionManager.getUserDetails().get("userid"), fundType, receiver);
        call.enqueue(new Callback<SendToSearchModel>() {
            @Override
            public void onResponse(Call<SendToSearchModel> call, Response<SendToSearchModel> response) {
                progressDialog.dismiss();
                searchDataList.clear();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getError() == 0 && response.body().getSearchResult() != null) {
                        searchDataList.addAll(response.body().getSearchResult());
                    } else {
                        Toast.makeText(SearchUserActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("SEARCHUSER", response.code() + "! Error");
                }
                sendToSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<SendToSearchModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(SearchUserActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("SEARCHUSER", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        SendToSearchDataModel model = searchDataList.get(position);
        Intent intent = new Intent();
        intent.putExtra("id", model.getId());
        intent.putExtra("name", model.getName());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
