/*
 * Builds a two-tab screen. onCreate colours the status bar, sets up the toolbar with an up arrow,
 * and gives a ViewPager a fixed two-page adapter. Page 0 is the country grid and page 1 is the
 * report. The TabLayout is then linked to the pager, and the up arrow behaves like back.
 */
package com.ixdelin.efcltd2.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.fragments.BankingFlagFragment;
import com.ixdelin.efcltd2.fragments.MobileBankingReportFragment;

/**
 * Mobile banking home: a country grid (Bangladesh opens BdMobileBankingActivity, any other
 * OtherCountryBankActivity) and the member's mobile-banking report.
 */
public class MobileBankingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_banking);

        // Status bar colouring is only available from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_mobileBanking);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Mobile Banking");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ViewPager viewPager = findViewById(R.id.mobile_banking_pager);
        TabLayout tabLayout = findViewById(R.id.mobile_banking_tabs);
        // FragmentPagerAdapter keeps its created pages in the activity's fragment manager, so
        // getItem runs only for a position that has no fragment there yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gets the report fragment. Because getCount returns 2,
                // position 1 is the only other one.
                return position == 0 ? new BankingFlagFragment() : new MobileBankingReportFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Send" : "Report";
            }
        });
        // The tabs take their labels from getPageTitle, here "Send" and "Report", and follow
        // swipes between pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow runs the same path as the back key. For this activity that path closes it.
        onBackPressed();
        return true;
    }
}
