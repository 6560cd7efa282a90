/*
 * Hosts one form screen, picked by the "FRGID" string extra. onCreate maps that code to a fragment
 * and a toolbar title, then replaceFragment places the fragment in the container. Fragments reach
 * the chosen member's details through the DataProviderFromActivity getters, which return fields
 * filled from the same intent. Only code "01" reads the user extras, so every other code leaves
 * the user ID and type at "0" and the placement fields null. Both the toolbar up arrow and the
 * back key finish the activity with a fade.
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

import com.ixdelin.efcltd2.CallBack.DataProviderFromActivity;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.fragments.WonFundTransferFragment;
import com.ixdelin.efcltd2.fragments.members.AgentWithdrawFormFragment;
import com.ixdelin.efcltd2.fragments.members.FundTransferFragment;
import com.ixdelin.efcltd2.fragments.members.GamesFragment;
import com.ixdelin.efcltd2.fragments.members.JoiningFormFragment;
import com.ixdelin.efcltd2.fragments.members.MemberPaymentFormFragment;
import com.ixdelin.efcltd2.fragments.members.MemberProductTransferFragment;
import com.ixdelin.efcltd2.fragments.members.MemberRenewFormFragment;
import com.ixdelin.efcltd2.fragments.members.PaymentFragment;
import com.ixdelin.efcltd2.fragments.messages.MessageFragment;
import com.ixdelin.efcltd2.store.AppSessionManager;

public class MemberFormLoadActivity extends AppCompatActivity implements DataProviderFromActivity {

    /**
     * The "0" defaults hold for every form except the joining form. The placement pair stays null
     * unless USERTYPE is "2".
     */
    private String storeUserID = "0", storeUserType = "0", storePlacementID, storePlacementHand;
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_form_load);

        // On Lollipop and later the app draws the status bar background itself and tints it with
        // the primary dark color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }


        appSessionManager = new AppSessionManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar_memberFormLoad);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Intent intent = getIntent();
        String frgID = intent.getStringExtra("FRGID");

        // Known codes are "01" to "09", plus "30" and "32". An unmatched code adds no fragment and
        // keeps the default title, so only the toolbar shows. Example: "05" shows the renew form
        // titled "Renew".
        if (frgID.equals("01")) {

            storeUserID = intent.getStringExtra("USERID");
            storeUserType = intent.getStringExtra("USERTYPE");

            // Placement extras are read only for user type "2". For "0" or "1" the placement
            // getters return null.
            if (storeUserType.equals("2")) {
                storePlacementID = intent.getStringExtra("PLACEID");
                storePlacementHand = intent.getStringExtra("PLACEHAND");
            }

            JoiningFormFragment joiningFormFragment = new JoiningFormFragment();
            getSupportActionBar().setTitle("Register");
            replaceFragment(joiningFormFragment);
        } else if (frgID.equals("02")) {
            PaymentFragment paymentFragment = new PaymentFragment();
            getSupportActionBar().setTitle("Payment");
            replaceFragment(paymentFragment);
        } else if (frgID.equals("03")) {
            AgentWithdrawFormFragment withdrawFormFragment = new AgentWithdrawFormFragment();
            getSupportActionBar().setTitle("Income Balance Withdraw");
            replaceFragment(withdrawFormFragment);

        } else if (frgID.equals("04")) {
            FundTransferFragment fundTransferFragment = new FundTransferFragment();
            getSupportActionBar().setTitle("Transfer Wallet");
            replaceFragment(fundTransferFragment);

        } else if (frgID.equals("05")) {
            MemberRenewFormFragment renewFormFragment = new MemberRenewFormFragment();
            getSupportActionBar().setTitle("Renew");
            replaceFragment(renewFormFragment);

        } else if (frgID.equals("06")) {
            MemberProductTransferFragment productTransferFragment = new MemberProductTransferFragment();
            getSupportActionBar().setTitle("Product Transfer");
            replaceFragment(productTransferFragment);

        } else if (frgID.equals("07")) {
            // Same fragment class as code "03"; only the toolbar title differs.
            AgentWithdrawFormFragment withdrawFormFragment = new AgentWithdrawFormFragment();
            getSupportActionBar().setTitle("Agent Withdraw");
            replaceFragment(withdrawFormFragment);

        } else if (frgID.equals("08")) {
            MemberPaymentFormFragment memberPaymentFormFragment = new MemberPaymentFormFragment();
            getSupportActionBar().setTitle("Member Payment");
            replaceFragment(memberPaymentFormFragment);


        } else if (frgID.equals("09")) {
            GamesFragment gamesFragment = new GamesFragment();
            getSupportActionBar().setTitle("Games");
            replaceFragment(gamesFragment);

        } else if (frgID.equals("30")) {
            WonFundTransferFragment wonFundTransferFragment = new WonFundTransferFragment();
            getSupportActionBar().setTitle("Own Fund Transfer");
            replaceFragment(wonFundTransferFragment);

        } else if (frgID.equals("32")) {
            MessageFragment messageFragment = new MessageFragment();
            getSupportActionBar().setTitle("Message");
            replaceFragment(messageFragment);

        }

    }

    /**
     * Each replace is pushed on the back stack under the fragment's toString(). onKeyDown finishes
     * the activity on back, so that stack is never popped by the back key. A form restored after a
     * rotation or recreation is kept, with what the user entered.
     */
    public void replaceFragment(Fragment fragment) {
        // After recreation the system restores the saved fragment before this runs, so the new
        // instance passed in is dropped. onCreate has already set the title again by then.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_FromLoadContainer) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_FromLoadContainer, fragment);
        transaction.addToBackStack(fragment.toString());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up does not navigate to a parent; it finishes this activity, the same as the back key
        // below.
        if (id == android.R.id.home) {
            finish();

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with a fade. Other keys return false without calling the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }

    /**
     * These values come from the launching intent and are set before replaceFragment runs. For any
     * code other than "01" they are "0", "0", null and null.
     */
    @Override
    public String getUserID() {
        return storeUserID;
    }

    @Override
    public String getUserType() {
        return storeUserType;
    }

    @Override
    public String getUserPlacementID() {
        return storePlacementID;
    }

    @Override
    public String getUserPlacementHand() {
        return storePlacementHand;
    }
}
