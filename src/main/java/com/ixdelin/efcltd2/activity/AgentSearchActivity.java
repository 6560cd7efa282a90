/*
 * Fetches the agent list once from onCreate and hands a copy to AgentSearchAdapter. Each query
 * change or submit is passed to the adapter's filter, which narrows the rows shown. The adapter
 * calls back into onClickAgent because this activity is its AgentSearchCallback. onClickAgent
 * packs the chosen agent into the result intent and finishes. Until the network answer arrives the
 * adapter field is null, and the search listener ignores queries.
 */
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
import com.ixdelin.efcltd2.CallBack.AgentSearchCallback;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.AgentSearchAdapter;
import com.ixdelin.efcltd2.model.AgentListModel;
import com.ixdelin.efcltd2.model.AgentModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the agents, filters them by name as the user types, and returns the tapped agent as
 * RESULT_OK with "agentID", "imageUrl" (relative path), "agentName" and "agentPlace".
 */
public class AgentSearchActivity extends AppCompatActivity implements AgentSearchCallback {

    /**
     * Session store. Its user-details map supplies the "baseURL" that the agent-list call is built
     * on.
     */
    AppSessionManager appSessionManager;
    private SearchView searchView;
    private RecyclerView recyclerView;
    /**
     * Null until a successful agent-list answer creates it. Both query callbacks check it before
     * filtering.
     */
    private AgentSearchAdapter agentSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_search);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_agentSearch);
        setSupportActionBar(toolbar);
        // The action bar is read back after setSupportActionBar and guarded, so a missing toolbar
        // only skips the title and Up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Select Agent");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);

        searchView = findViewById(R.id.sv_agentSearch);
        recyclerView = findViewById(R.id.rv_agentSearch);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Shows the query field expanded rather than as an icon, so typing needs no extra tap.
        searchView.setIconifiedByDefault(false);
        // Submit and change both run the same filter, so the list follows every keystroke.
        // Returning true tells SearchView the listener handled the event, so SearchView runs no
        // default action.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (agentSearchAdapter != null) {
                    agentSearchAdapter.getFilter().filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (agentSearchAdapter != null) {
                    agentSearchAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });

        // Runs after recyclerView is set up, because the response callback sets the adapter on it.
        loadAgentList();
    }

    private void loadAgentList() {
        // The dialog is not cancelable and covers the screen until one of the two callbacks
        // dismisses it.
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        Call<AgentModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAgentList();
        call.enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                progressDialog.dismiss();
                // Only a 2xx answer with a parsed body is read. Other HTTP codes are logged, with
                // no message to the user.
                if (response.isSuccessful() && response.body() != null) {
                    // An error value of 0 with an agents list builds the adapter. A non-zero
                    // error, or a list that is missing, toasts the server's error_report instead.
                    if (response.body().getError() == 0 && response.body().getAgents() != null) {
                        // The ArrayList constructor copies the elements, so the list the adapter
                        // filters is separate from the response object's list.
                        List<AgentListModel> agentList = new ArrayList<>(response.body().getAgents());
                        // The activity is passed twice: once as the Context and once as the
                        // AgentSearchCallback that receives the taps.
                        agentSearchAdapter = new AgentSearchAdapter(AgentSearchActivity.this, agentList, AgentSearchActivity.this);
                        recyclerView.setAdapter(agentSearchAdapter);
                    } else {
                        Toast.makeText(AgentSearchActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("AGENTSEARCH", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                // Network or parse failures land here. The dialog is dismissed first so the screen
                // is usable again.
                progressDialog.dismiss();
                Toast.makeText(AgentSearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("AGENTSEARCH", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * The values go out exactly as the adapter passes them. The caller receives them in
     * onActivityResult with RESULT_OK. Leaving by back or Up sets no result, so the caller gets
     * RESULT_CANCELED without data.
     */
    @Override
    public void onClickAgent(String id, String image, String name, String place) {
        Intent intent = new Intent();
        intent.putExtra("agentID", id);
        intent.putExtra("imageUrl", image);
        intent.putExtra("agentName", name);
        intent.putExtra("agentPlace", place);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Up behaves like back: no result is set and the activity finishes.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
