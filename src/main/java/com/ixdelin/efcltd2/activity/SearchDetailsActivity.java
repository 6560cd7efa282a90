/*
 * Shows one member's details and opens a mail composer addressed to that member. The "PNAME" extra
 * names the calling screen and selects the data source: from SearchActivity a parcelled
 * SearchDataModel, from MainActivity separate id, name and mobile strings. onCreate reads that
 * source, bindView fills the views from it, and the floating button's onClick passes the same
 * member's id and name on to ComposeMailActivity. Any other PNAME value fills nothing and sends
 * only the action tag.
 */
package com.ixdelin.efcltd2.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.efcltd2.Networks.Model.SearchDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.store.AppSessionManager;

import org.parceler.Parcels;

public class SearchDetailsActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.search_result_image)
    ImageView userImage_iv;
    @BindView(R.id.search_details_userID)
    TextView textViewUserId;
    @BindView(R.id.search_details_user)
    TextView textViewUser;
    @BindView(R.id.search_details_userName)
    TextView textViewUserName;
    @BindView(R.id.search_details_Rank)
    TextView textViewRank;
    @BindView(R.id.search_details_MobileNumber)
    TextView textViewMobileNumber;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Set only when PNAME is SearchActivity; on the other path it stays null and the three strings
     * below are used instead.
     */
    SearchDataModel searchResult;
    AppSessionManager appSessionManager;

    String activityName = "";
    /**
     * Filled only on the MainActivity path; otherwise they keep their empty defaults.
     */
    private String userIDNumber = "", userName = "", userPhoneNumber = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_searchDetails);

        toolbar.setTitle("User Details");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Binding must happen before fab and the text views are used, because the @BindView fields
        // are null until then.
        ButterKnife.bind(this);

        appSessionManager = new AppSessionManager(this);

        // the calling screen decides which extras carry the user data
        activityName = getIntent().getStringExtra("PNAME");
        if (activityName.equals("SearchActivity")) {

            // Parcels.unwrap turns the parcelable extra back into a SearchDataModel.
            searchResult= Parcels.unwrap(getIntent().getParcelableExtra("search_result"));

        } else if (activityName.equals("MainActivity")) {
            userIDNumber = getIntent().getStringExtra("UID");
            userName = getIntent().getStringExtra("UNAME");
            userPhoneNumber = getIntent().getStringExtra("UMOBILE");
        }

        fab.setOnClickListener(this);

        bindView();


    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The receiver id and name go under RECEIVERID and SENDERNAME, taken from whichever source
        // onCreate filled; ACTIONIDENTY is always "search_result".
        bundle.putString("ACTIONIDENTY", "search_result");
        if (activityName.equals("SearchActivity")) {
            bundle.putString("RECEIVERID", searchResult.getId());
            bundle.putString("SENDERNAME", searchResult.getName());

        } else if (activityName.equals("MainActivity")) {
            bundle.putString("RECEIVERID", userIDNumber);
            bundle.putString("SENDERNAME", userName);

        }

        Intent intent = new Intent(SearchDetailsActivity.this, ComposeMailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    void bindView() {

        if (activityName.equals("SearchActivity")) {
            // The image path is appended to the session's baseURL; the logo placeholder shows
            // while loading and again if the load fails.
            String imageUrl = appSessionManager.getUserDetails().get("baseURL") + searchResult.getImage();
            Glide.with(this)
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.bridge_app_main_logo).error(R.drawable.bridge_app_main_logo))
                    .into(userImage_iv);
            textViewUserId.setText("ID: " + searchResult.getId());
            textViewUser.setText("User: " + searchResult.getUser());
            textViewUserName.setText("Name: " + searchResult.getName());
            textViewRank.setText("Rank: " + searchResult.getRank());
            textViewMobileNumber.setText("Mobile: " + searchResult.getMobile());

        } else if (activityName.equals("MainActivity")) {

            // No image field is passed on this path, so the load targets the baseURL itself and
            // the logo placeholder covers a failure.
            Glide.with(this)
                    .load(appSessionManager.getUserDetails().get("baseURL"))
                    .apply(new RequestOptions().placeholder(R.drawable.bridge_app_main_logo).error(R.drawable.bridge_app_main_logo))
                    .into(userImage_iv);
            textViewUserId.setText("ID: " + userIDNumber);
            textViewUserName.setText("Name: " + userName);
            textViewMobileNumber.setText("Mobile: " + userPhoneNumber);
            // User and rank are not passed from MainActivity, so their rows are hidden instead of
            // being left blank.
            textViewUser.setVisibility(View.GONE);
            textViewRank.setVisibility(View.GONE);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen rather than navigating up.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes this screen directly; other keys return false, so they are reported as not
        // handled.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return false;
    }
}
