/*
 * Shows a single screen picked by the caller. onCreate colours the status bar, makes the toolbar
 * the action bar with an up arrow, and reads the FRGID string extra. For each known code it sets
 * the toolbar title and passes a new fragment to replaceFragment, which swaps it into the
 * container. The toolbar's up arrow and the hardware back key both end the whole activity with a
 * fade, rather than stepping back through the fragment back stack.
 */
package com.ixdelin.efcltd2.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.fragments.AboutCompanyFragment;
import com.ixdelin.efcltd2.fragments.AcceptedWithdrawFragment;
import com.ixdelin.efcltd2.fragments.AdViewFragment;
import com.ixdelin.efcltd2.fragments.HelpLineFragment;
import com.ixdelin.efcltd2.fragments.MigrationFragments;
import com.ixdelin.efcltd2.fragments.NoticeFragment;
import com.ixdelin.efcltd2.fragments.ProfileFragment;
import com.ixdelin.efcltd2.fragments.RankGalleryFragment;
import com.ixdelin.efcltd2.fragments.SalesReportFragment;
import com.ixdelin.efcltd2.fragments.TrackNowFragment;
import com.ixdelin.efcltd2.fragments.UniTreeFragment;
import com.ixdelin.efcltd2.fragments.WithdrawAcceptFragment;
import com.ixdelin.efcltd2.fragments.members.FundTransferReportFragment;
import com.ixdelin.efcltd2.fragments.members.WithdrawReportFragment;
import com.ixdelin.efcltd2.fragments.messages.MessageFragment;

/**
 * Hosts one report fragment, chosen by the "FRGID" extra. It has no bound views: some hosted
 * fragments bind this activity against their own view.
 */
public class MemberReportLoadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_report_load);

        // Status bar colouring needs API 21 or later, so older devices keep the theme's default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // The toolbar has to become the action bar before getSupportActionBar can return it for
        // the titles set below.
        Toolbar toolbar = findViewById(R.id.toolbar_memberReportLoad);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Intent intent = getIntent();
        // An unknown or missing FRGID leaves the container empty.
        String frgID = intent.getStringExtra("FRGID");
        if (frgID == null) {
            return;
        }

        // Codes are matched as exact strings, so "4" does not select the "04" team screen and "
        // 19" does not select the profile screen. A code matching none of the branches leaves the
        // container empty, with the toolbar title still at its default.
        if (frgID.equals("19")) {
            getSupportActionBar().setTitle("Profile");
            replaceFragment(new ProfileFragment());
        } else if (frgID.equals("20")) {
            getSupportActionBar().setTitle("Work View");
            replaceFragment(new AdViewFragment());
        } else if (frgID.equals("22")) {
            getSupportActionBar().setTitle("Company");
            replaceFragment(new AboutCompanyFragment());
        } else if (frgID.equals("04")) {
            getSupportActionBar().setTitle("My Team");
            replaceFragment(new UniTreeFragment());
        } else if (frgID.equals("40")) {
            getSupportActionBar().setTitle("Sales Report");
            replaceFragment(new SalesReportFragment());
        } else if (frgID.equals("34")) {
            getSupportActionBar().setTitle("Rank Gallery");
            replaceFragment(new RankGalleryFragment());
        } else if (frgID.equals("36")) {
            getSupportActionBar().setTitle("Notice");
            replaceFragment(new NoticeFragment());
        } else if (frgID.equals("17")) {
            getSupportActionBar().setTitle("Help Line");
            replaceFragment(new HelpLineFragment());
        } else if (frgID.equals("41")) {
            getSupportActionBar().setTitle("Renew");
            replaceFragment(new MigrationFragments());
        } else if (frgID.equals("37")) {
            getSupportActionBar().setTitle("Message");
            replaceFragment(new MessageFragment());
        } else if (frgID.equals("35")) {
            getSupportActionBar().setTitle("Track Now");
            replaceFragment(new TrackNowFragment());
        } else if (frgID.equals("05")) {
            getSupportActionBar().setTitle("Withdraw Report");
            replaceFragment(new WithdrawReportFragment());
        } else if (frgID.equals("06")) {
            getSupportActionBar().setTitle("Transfer Report");
            replaceFragment(new FundTransferReportFragment());
        } else if (frgID.equals("33")) {
            getSupportActionBar().setTitle("Agent Withdraw Accept");
            replaceFragment(new WithdrawAcceptFragment());
        } else if (frgID.equals("39")) {
            getSupportActionBar().setTitle("Accepted Withdraw");
            replaceFragment(new AcceptedWithdrawFragment());
        }
    }

    /**
     * Each call puts the given fragment in fl_ReportLoadContainer in place of whatever fragment
     * was there. onCreate calls it at most once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_ReportLoadContainer, fragment);
        // The fragment's toString value is used as the back stack entry name. The back key never
        // pops this entry, because onKeyDown finishes the activity first.
        transaction.addToBackStack(fragment.toString());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit only schedules the transaction, so the fragment is attached after onCreate
        // returns, not during this call.
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id of the up arrow turned on in onCreate. It closes the
        // activity instead of walking the fragment back stack.
        if (id == android.R.id.home) {
            finish();

            // This must follow finish() so the fade replaces the default close animation.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled as a key press, so the activity closes in one step even when
        // replaceFragment has added a back stack entry. Returning true stops the default back
        // handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
