/*
 * Shows a two-column grid of transaction shortcuts and opens the screen for the one tapped.
 * onCreate builds a fixed item list and hands it to a DashboardAdapter with this activity as the
 * click listener, so taps come back through onDashBoardItem carrying the item's action code. That
 * method maps each code either to BalanceActivity or to a form or report screen, passing a FRGID
 * string for the target screen to read. The action codes in the list and the branches must stay in
 * step, because a code with no branch makes the tap do nothing.
 */
package com.ixdelin.efcltd2.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.DashboardAdapter;
import com.ixdelin.efcltd2.interfaces.OnDashboardClickListener;
import com.ixdelin.efcltd2.model.DashboardItemModel;

import java.util.ArrayList;
import java.util.List;

public class AccountsActivity extends AppCompatActivity implements OnDashboardClickListener {

    private RecyclerView dashBoardRecycler;
    private DashboardAdapter dashboardAdapter;
    private List<DashboardItemModel> dashboardItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts);

        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for the window to paint that colour; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_TransactionOption);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Transaction");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // init dashboardItem
        getDashboardItemList();

        dashBoardRecycler =  findViewById(R.id.dashBoardRecyclerAccounts);
        // The list must be built before this line, or the adapter would get a null list; passing
        // this twice gives the adapter both a Context and the click listener.
        dashboardAdapter = new DashboardAdapter(this, dashboardItemList, this);
        // Items fill the grid row by row, two per row, in the order they were added.
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(this, 2)); // number of two columns
        // The list never changes after onCreate, so the item count and grid size stay fixed.
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);
    }

    /**
     * Each model holds an icon, a label and an action code; the code, not the position, is what
     * onDashBoardItem receives, so items can be reordered freely as long as codes stay unique.
     */
    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_account_status, "Account Status", 1));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_payment_settings, "Payment Settings", 18));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_form, "Income Balance Withdraw", 5));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_agent_withdraw,"Withdraw Report",6));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_accepted,"Agent Withdraw Accept", 24));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_accept_list,"Accepted Withdraw", 32));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_won_transfer,"Own Transfer", 22));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund_transfer,"Transfer Wallet", 9));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund,"Transfer Report", 10));
    }


    @Override
    public void onDashBoardItem(int action) {
        // Only code 1 opens a screen without a FRGID extra.
        if (action == 1){
            Intent intent = new Intent(this, BalanceActivity.class);
            startActivity(intent);
        }
        else if (action == 5){
            // Form screens get FRGID 03, 04, 02 or 30, and report screens get 05, 06, 33 or 39;
            // the receiving activity decides what to load from that string.
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "03");
            startActivity(intent);
        }
        else if (action == 6){ // withdraw report
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "05");
            startActivity(intent);
        }
        else if (action == 9){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "04");
            startActivity(intent);
        }
        else if (action == 10){
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "06");
            startActivity(intent);
        }
        else if (action == 18){
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "02");
            startActivity(intent);
        }
        else if (action == 22){ // own transfer
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "30");
            startActivity(intent);
        }
        else if (action == 24){ // agent withdraw accept
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "33");
            startActivity(intent);
        }
        else if (action == 32){ // accepted withdraw
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "39");
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave exactly like the system back button, closing this
        // screen.
        onBackPressed();
        return true;
    }

    /**
     * Empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
