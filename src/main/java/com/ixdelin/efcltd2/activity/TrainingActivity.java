/*
 * Builds two tabs by hand and swaps the fragment in one container on each selection. There is no
 * pager, so the fragment shown depends only on the tab listener and on the first call at the end
 * of onCreate.
 */
package com.ixdelin.efcltd2.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.fragments.TrainingReportFragment;
import com.ixdelin.efcltd2.fragments.TrainingRequestFragment;

/**
 * Training: the request form and the member's training report on two tabs. Each tab change shows a
 * new fragment, so the report loads again and lists a request just sent.
 */
public class TrainingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_training);
        setSupportActionBar(toolbar);
        // The action bar exists only once setSupportActionBar has taken the toolbar; the null
        // check guards the title and up-arrow calls.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Training");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        TabLayout tabLayout = findViewById(R.id.tab_training);
        tabLayout.addTab(tabLayout.newTab().setText("Request"));
        tabLayout.addTab(tabLayout.newTab().setText("Report"));
        // Reselecting the current tab does nothing, so only a switch between tabs reloads a
        // fragment.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                replaceFragment(tab.getPosition() == 0 ? new TrainingRequestFragment() : new TrainingReportFragment());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first addTab selected tab 0 before the listener was attached, so no callback fired
        // for it; this call fills the container at start.
        replaceFragment(new TrainingRequestFragment());
    }

    /**
     * replace removes whatever fragment the container held. No back-stack entry is added, so the
     * back key leaves the activity instead of returning to the previous tab.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_trainingContainer, fragment)
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
