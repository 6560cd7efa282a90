/*
 * Builds a two-tab recharge screen. onCreate colours the status bar, adds a toolbar with an up
 * arrow, and gives a ViewPager a fixed adapter. Page 0 is the country flag grid and page 1 is the
 * recharge report. The tabs are linked to the pager, and the up arrow behaves like back.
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
import com.ixdelin.efcltd2.fragments.TopupFlagFragment;
import com.ixdelin.efcltd2.fragments.TopupReportFragment;

/**
 * Mobile recharge home: a country grid (a flag opens TopUpActivity) and the member's recharge
 * report.
 */
public class MobileTopupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_topup);

        // The status bar colour can only be set from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_mobileTopup);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Mobile Recharge");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ViewPager viewPager = findViewById(R.id.mobile_topup_pager);
        TabLayout tabLayout = findViewById(R.id.mobile_topup_tabs);
        // The adapter has exactly two pages. Fragments it has already created are kept in the
        // fragment manager and reused instead of being built again.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is the flag grid. Position 1, the only other page, is the report.
                return position == 0 ? new TopupFlagFragment() : new TopupReportFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Recharge" : "Report";
            }
        });
        // Links the tabs to the pager, labelled "Recharge" and "Report" by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Pressing up does what pressing back does.
        onBackPressed();
        return true;
    }
}
