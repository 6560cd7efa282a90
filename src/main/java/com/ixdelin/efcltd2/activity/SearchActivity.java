package com.ixdelin.efcltd2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.efcltd2.CallBack.RecycleViewItemClickListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.SearchDataModel;
import com.ixdelin.efcltd2.Networks.Model.SearchModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.SearchAdapter;
import com.ixdelin.efcltd2.store.AppSessionManager;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches members. Started with the int extra "backResult" = 100 a tapped row is returned to the
 * caller as RESULT_OK with its "id"; otherwise a tapped row opens SearchDetailsActivity.
 */
public class SearchActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.search_catagory_spinner)
    Spinner searchCatagorySpinner;
    @BindView(R.id.search_list_recyclerview)
    RecyclerView recyclerView;

    AppSessionManager appSessionManager;
    private SearchAdapter searchAdapter;
    private List<SearchDataModel> searchDataList = new ArrayList<>();
    private int backResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_search);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Search");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ButterKnife.bind(this);

        appSessionManager = new AppSessionManager(this);
        backResult = getIntent().getIntExtra("backResult", 0);

        searchAdapter = new SearchAdapter(this, searchDataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(searchAdapter);

        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchUser(query.trim(), String.valueOf(searchCatagorySpinner.getSelectedItemPosition() + 1));
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /** whom is the category searched, numbered as at login: "1" for the first spinner entry. */
    private void searchUser(String search, String whom) {
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        Call<SearchModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).searchUser(search, whom);
        call.enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
                progressDialog.dismiss();
                searchDataList.clear();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getError() == 0 && response.body().getSearchResult() != null) {
                        searchDataList.addAll(response.body().getSearchResult());
                    } else {
                        Toast.makeText(SearchActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("SEARCH", response.code() + "! Error");
                }
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<SearchModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(SearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("SEARCH", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        SearchDataModel model = searchDataList.get(position);
        if (backResult == 100) {
            Intent intent = new Intent();
            intent.putExtra("id", model.getId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(SearchActivity.this, SearchDetailsActivity.class);
            intent.putExtra("PNAME", "SearchActivity");
            intent.putExtra("search_result", Parcels.wrap(model));
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
