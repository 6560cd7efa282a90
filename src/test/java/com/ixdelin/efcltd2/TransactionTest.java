/*
 * Drives the Accounts grid's screens against the stub server and checks both what they show and
 * what ends up in its tables: account status, payment settings, a withdraw through an agent with
 * its reports, agent accept and cancel, own transfer with OTP, transfer between members, and the
 * transfer report. Each test logs in a seeded member, taps a tile, and builds the activity from
 * the intent the tap queued, because Robolectric only records started activities. Expected values
 * are read from server rows where possible. The step helpers at the end settle the server and lay
 * views out at 1080x1920, so lists bind their rows.
 */
package com.ixdelin.efcltd2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.activity.AccountsActivity;
import com.ixdelin.efcltd2.activity.AgentSearchActivity;
import com.ixdelin.efcltd2.activity.BalanceActivity;
import com.ixdelin.efcltd2.activity.MainActivity;
import com.ixdelin.efcltd2.activity.MemberFormLoadActivity;
import com.ixdelin.efcltd2.activity.MemberReportLoadActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nine items of the Accounts grid ("Transaction"), and the balances and reports the money moves through. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    @Before
    public void setUp() {
        // Started before any activity so the server URL is set before the first request; Picasso's
        // provider is set up for screens that load images.
        TestServer.get();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void accountStatusFromTheDashboardListsBalancesIncomeAndExpense() throws Exception {
        TestServer.logIn("rahim");
        // setupActivity runs create, start and resume; settle then answers the dashboard's
        // requests before its tiles are read.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
        TestServer.tapTile(main, R.id.dashBoardRecycler, "Transaction");
        // The Transaction tile queues AccountsActivity; open checks the intent's class and builds
        // the activity from it.
        Activity accounts = open(main, AccountsActivity.class);
        Activity status = openItem(accounts, "Account Status", BalanceActivity.class);

        assertEquals("Rahim Uddin", text(status, R.id.txt_IncomeStatusCompanyName));
        // Expected amounts are the members row's stored values as text, so the row must show the
        // same text.
        assertEquals("Income Balance: " + balance(1001, "income_balance"), row(status, R.id.rv_accountBlance, 0));
        assertEquals("Fund Wallet: " + balance(1001, "fund_balance"), row(status, R.id.rv_accountBlance, 1));
        assertEquals("Matching Bonus: 6000", row(status, R.id.rv_incomeBlance, 0));
        assertEquals("Referral Bonus: 9000", row(status, R.id.rv_incomeBlance, 1));
        // Cancelled withdraws are left out of the sum; stripTrailingZeros and toPlainString turn
        // 3000.00 into "3000" to match the row's format.
        BigDecimal withdrawn = new BigDecimal(TestServer.get().row("SELECT SUM(amount) AS s FROM withdraws "
                + "WHERE member_id = 1001 AND status <> 'Cancelled'").get("s").toString());
        RecyclerView expense = status.findViewById(R.id.rv_expenseBlance);
        // The Withdraw line is checked as the last row of the expense list, however many rows come
        // before it.
        assertEquals("Withdraw: " + withdrawn.stripTrailingZeros().toPlainString(),
                row(status, R.id.rv_expenseBlance, expense.getAdapter().getItemCount() - 1));
    }

    @Test
    public void paymentSettingsListsTheCompanysAccountsAndRecordsAPayment() throws Exception {
        // accounts logs the member in and builds the grid; openItem taps the named tile and
        // launches the screen it queues.
        Activity form = openItem(accounts("rahim"), "Payment Settings", MemberFormLoadActivity.class);
        // startsWith leaves room for further methods after the three listed.
        assertTrue(text(form, R.id.txt_Payment_Methods).startsWith("bKash: 01911000101\nuCash: 01911000102\nRocket: 01911000103"));

        // Picks position 3 of the method spinner; the stored payment must then carry method_id 3.
        select(form, R.id.spnr_Payment_Method, 3);
        type(form, R.id.et_Payment_AccountName, "Rahim Uddin");
        type(form, R.id.et_Payment_Bank, "Rocket");
        type(form, R.id.et_Payment_AccountNumber, "01711000001");
        type(form, R.id.et_Payment_Password, "secret1");
        // settle waits for the server's answer before the toast and the new row are checked.
        form.findViewById(R.id.btn_Payment_Submit).performClick();
        TestServer.settle();

        assertTrue(ShadowToast.showedToast("Your Rocket payment is recorded and will be checked"));
        Map<String, Object> paid = TestServer.get().row("SELECT * FROM online_payments WHERE member_id = 1001 ORDER BY id DESC");
        assertEquals(3, paid.get("method_id"));
        assertEquals("01711000001", paid.get("account_number"));
        // A recorded payment empties the account number field.
        assertEquals("", text(form, R.id.et_Payment_AccountNumber));
    }

    @Test
    public void withdrawThroughAnAgentLeavesTheIncomeBalanceAndReachesTheReportAndTheAgent() throws Exception {
        // The balance is read before the request so the deduction can be checked exactly.
        BigDecimal before = new BigDecimal(balance(1001, "income_balance"));
        Activity accounts = accounts("rahim");
        Activity form = openItem(accounts, "Income Balance Withdraw", MemberFormLoadActivity.class);
        // The info text opens with the current income balance on its own first line.
        assertTrue(text(form, R.id.txt_Withdraw_Info).startsWith("Income balance: " + before.toPlainString() + "\n"));

        // the agent is picked on the agent list and handed back to the form
        form.findViewById(R.id.txt_Withdraw_Agent).performClick();
        // The tap queues the agent list for a result; the same intent is passed to receiveResult
        // below so the result matches the request.
        Intent pick = shadowOf(form).getNextStartedActivity();
        Activity agents = launch(pick, AgentSearchActivity.class);
        TestServer.tapTile(agents, R.id.rv_agentSearch, "Karim Ahmed");
        // Tapping an agent row finishes the list with a result, which is handed back to the form
        // by hand because Robolectric does not deliver it.
        assertTrue(agents.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(agents).getResultCode(), shadowOf(agents).getResultIntent());
        assertEquals("Agent: Karim Ahmed, Mirpur, Dhaka", text(form, R.id.txt_Withdraw_Agent));

        // select lays out and settles after the change, so any request the selection sends is
        // answered before typing.
        select(form, R.id.spnr_Withdraw_Method, 4);
        type(form, R.id.et_Withdraw_Amount, "1000");
        type(form, R.id.et_Withdraw_Password, "secret1");
        form.findViewById(R.id.btn_Withdraw_Submit).performClick();
        TestServer.settle();

        assertTrue(ShadowToast.showedToast("Withdraw request sent to Karim Ahmed"));
        BigDecimal after = before.subtract(new BigDecimal("1000"));
        // The full 1000 requested leaves the income balance: 5000 before would become 4000.
        assertEquals(after.toPlainString(), balance(1001, "income_balance"));
        assertTrue(text(form, R.id.txt_Withdraw_Info).startsWith("Income balance: " + after.toPlainString() + "\n"));
        Map<String, Object> w = TestServer.get().row("SELECT * FROM withdraws WHERE member_id = 1001 ORDER BY id DESC");
        assertEquals(1002, w.get("agent_id"));
        // The withdraw column stores 950, which is 50 less than the 1000 requested; the agent's
        // list shows the same 950.
        assertEquals("950", w.get("withdraw"));

        // The same grid is used again after the form, and the newest withdraw is at row 0, still
        // pending.
        Activity report = openItem(accounts, "Withdraw Report", MemberReportLoadActivity.class);
        View first = holder(report, R.id.rv_withdrawReport, 0);
        assertEquals("Agent: Karim Ahmed", text(first, R.id.txt_rowWithdrawReport_ID));
        assertEquals("Request: 1000", text(first, R.id.txt_rowWithdraw_ReqAmount));
        assertEquals("Status: Pending", text(first, R.id.txt_rowWithdrawReport_Status));

        // Logging in as the agent (member 1002) replaces the session; the request must then appear
        // on the agent's accept list.
        Activity accept = openItem(accounts("karim"), "Agent Withdraw Accept", MemberReportLoadActivity.class);
        View request = holder(accept, R.id.withdrawAcceptRecycler, 0);
        assertEquals("Rahim Uddin", text(request, R.id.withdrawAcceptName));
        assertEquals("Amount : 950", text(request, R.id.withdrawAcceptAmount));
    }

    @Test
    public void withdrawReportListsTheMembersWithdrawsToTheLastPage() throws Exception {
        Activity report = openItem(accounts("karim"), "Withdraw Report", MemberReportLoadActivity.class);
        // Expected rows are every withdraw of member 1002, newest first; the list must hold all of
        // them once paging ends.
        List<Map<String, Object>> rows = TestServer.get().rows("SELECT * FROM withdraws WHERE member_id = 1002 ORDER BY id DESC");
        RecyclerView list = report.findViewById(R.id.rv_withdrawReport);
        assertEquals(rows.size(), list.getAdapter().getItemCount());
        // The last row is the oldest withdraw; its date and time are shown on two lines.
        View last = holder(report, R.id.rv_withdrawReport, rows.size() - 1);
        assertEquals("Agent: Company", text(last, R.id.txt_rowWithdrawReport_ID));
        assertEquals("Status: Paid", text(last, R.id.txt_rowWithdrawReport_Status));
        assertEquals("Withdraw: 475", text(last, R.id.txt_rowWithdrawReport_WithdrawAmo));
        assertEquals("Method: Bank", text(last, R.id.txt_rowWithdrawReport_Method));
        assertEquals("Date: 2024-02-25\nTime: 12:00", text(last, R.id.txt_rowWithdrawReport_Date));
        // binding the last row asks for the next page, which is past the end
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agentAcceptsOneRequestAndCancelsAnotherWhichGoesBackToTheMember() throws Exception {
        // Pending requests for agent 1002, newest first, in the order the list shows them.
        Activity accept = openItem(accounts("karim"), "Agent Withdraw Accept", MemberReportLoadActivity.class);
        List<Map<String, Object>> pending = TestServer.get().rows(
                "SELECT * FROM withdraws WHERE agent_id = 1002 AND status = 'Pending' ORDER BY id DESC");
        RecyclerView list = accept.findViewById(R.id.withdrawAcceptRecycler);
        assertEquals(pending.size(), list.getAdapter().getItemCount());

        View first = holder(accept, R.id.withdrawAcceptRecycler, 0);
        // Tapping the title expands the row, and layOut rebinds it so the expanded part is
        // visible.
        first.findViewById(R.id.titleLayout).performClick();
        layOut(accept);
        // The holder is looked up again after layout, because the earlier view may have been
        // rebound.
        first = holder(accept, R.id.withdrawAcceptRecycler, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.expandableLayout).getVisibility());
        // Accept is tapped on the newest pending request; its status must become Accepted and the
        // list must lose one row.
        first.findViewById(R.id.withdrawAcceptAccept).performClick();
        TestServer.settle();
        // A second layout and settle let the list refresh after the server's answer.
        layOut(accept);
        TestServer.settle();
        assertTrue(ShadowToast.showedToast("Withdraw accepted"));
        assertEquals("Accepted", status(pending.get(0)));
        assertEquals(pending.size() - 1, ((RecyclerView) accept.findViewById(R.id.withdrawAcceptRecycler)).getAdapter().getItemCount());

        // With the first request gone, the former second request is now at position 0.
        Map<String, Object> next = pending.get(1);
        // The member's balance before the cancel, so the refund can be checked.
        BigDecimal before = new BigDecimal(balance((Integer) next.get("member_id"), "income_balance"));
        holder(accept, R.id.withdrawAcceptRecycler, 0).findViewById(R.id.withdrawAcceptCancel).performClick();
        TestServer.settle();
        assertTrue(ShadowToast.showedToast("Withdraw cancelled"));
        assertEquals("Cancelled", status(next));
        // Cancelling returns the whole requested amount: 5000 before plus a 1000 request gives
        // 6000.
        assertEquals(before.add(new BigDecimal(next.get("amount").toString())).toPlainString(),
                balance((Integer) next.get("member_id"), "income_balance"));
    }

    @Test
    public void acceptedWithdrawListsWhatTheAgentDecided() throws Exception {
        Activity accepted = openItem(accounts("karim"), "Accepted Withdraw", MemberReportLoadActivity.class);
        // Decided requests of agent 1002, latest decision first and then newest id, matching the
        // list's order.
        List<Map<String, Object>> rows = TestServer.get().rows("SELECT w.withdraw, w.status, m.full_name FROM withdraws w "
                + "JOIN members m ON m.id = w.member_id WHERE w.agent_id = 1002 AND w.status <> 'Pending' ORDER BY w.decided DESC, w.id DESC");
        assertEquals(rows.size(), ((RecyclerView) accepted.findViewById(R.id.acceptedWithdrawRecycler)).getAdapter().getItemCount());
        View first = holder(accepted, R.id.acceptedWithdrawRecycler, 0);
        assertEquals("Name: " + rows.get(0).get("full_name"), text(first, R.id.acceptWithdrawName));
        assertEquals("Withdraw: " + rows.get(0).get("withdraw"), text(first, R.id.acceptWithdrawAmount));
        assertEquals("Status: " + rows.get(0).get("status"), text(first, R.id.acceptWithdrawStatus));

        // coming back to the list rebuilds its view: each row shows once
        TestServer.rebuildView(((FragmentActivity) accepted).getSupportFragmentManager().findFragmentById(R.id.fl_ReportLoadContainer));
        assertEquals(rows.size(), ((RecyclerView) accepted.findViewById(R.id.acceptedWithdrawRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void ownTransferWithAnOtpMovesIncomeToTheFundWalletAndKeepsTheScreen() throws Exception {
        // Member 1003's two balances before the move.
        BigDecimal income = new BigDecimal(balance(1003, "income_balance"));
        BigDecimal fund = new BigDecimal(balance(1003, "fund_balance"));
        Activity form = openItem(accounts("salma"), "Own Transfer", MemberFormLoadActivity.class);
        assertEquals("Remaining balance: " + income.toPlainString(), text(form, R.id.ownFundBalance));

        type(form, R.id.et_WonFundTransfer_Amount, "500");
        type(form, R.id.et_WonFundTransfer_Password, "secret3");
        form.findViewById(R.id.btn_WonFundTransfer_Submit).performClick();
        // Submit opens a confirm dialog, and its confirm view sends the request.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_popup_WonTransfer_Confirm).performClick();
        TestServer.settle();

        // salma's transfers ask for the OTP that otp.php hands out
        assertTrue(ShadowToast.showedToast(" OTP sent to " + TestServer.get().row("SELECT mobile FROM members WHERE id = 1003").get("mobile")));
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        // The latest code stored for member 1003 is typed into the OTP dialog and confirmed.
        Object code = TestServer.get().row("SELECT code FROM otp_codes WHERE member_id = 1003 ORDER BY id DESC").get("code");
        ((EditText) otp.findViewById(R.id.et_popup_otp_code)).setText(String.valueOf(code));
        otp.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        TestServer.settle();

        assertTrue(ShadowToast.showedToast("500 moved to your fund wallet"));
        assertEquals(income.subtract(new BigDecimal("500")).toPlainString(), balance(1003, "income_balance"));
        assertEquals(fund.add(new BigDecimal("500")).toPlainString(), balance(1003, "fund_balance"));
        // The newest type 3 transfer must have member 1003 as its sender.
        assertEquals(1003, TestServer.get().row("SELECT * FROM transfers WHERE type = 3 ORDER BY id DESC").get("sender_id"));
        // the OTP popup's 60-second timer was stopped by the right code: the screen stays open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(form.isFinishing());

        // a second OTP popup is left open as the screen goes: its timer ends quietly
        type(form, R.id.et_WonFundTransfer_Amount, "100");
        form.findViewById(R.id.btn_WonFundTransfer_Submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_popup_WonTransfer_Confirm).performClick();
        TestServer.settle();
        ((FragmentActivity) form).getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        // opened with no connection, the screen says so
        Activity accounts = accounts("salma");
        TestServer.tapTile(accounts, R.id.dashBoardRecyclerAccounts, "Own Transfer");
        // Built but not set up, so the connection can be removed before the screen checks it.
        ActivityController<MemberFormLoadActivity> offline = Robolectric.buildActivity(MemberFormLoadActivity.class,
                shadowOf(accounts).getNextStartedActivity());
        shadowOf(offline.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        offline.setup();
        // The message appears in a Material snackbar, found by the library's snackbar_text id.
        assertEquals("(*_*) Internet connection problem!", text(offline.get(), com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void transferWalletRefusesAWrongPasswordThenMovesBothBalances() throws Exception {
        // Both members' balances and the transfer count are read before any attempt.
        BigDecimal sender = new BigDecimal(balance(1001, "income_balance"));
        BigDecimal receiver = new BigDecimal(balance(1002, "income_balance"));
        int transfers = TestServer.get().rows("SELECT id FROM transfers").size();
        Activity form = openItem(accounts("rahim"), "Transfer Wallet", MemberFormLoadActivity.class);
        // The type spinner starts on Income Balance, and the info text shows its balance and the
        // transfer rules.
        assertEquals("Income Balance", ((Spinner) form.findViewById(R.id.spnr_FundTransfer_Type)).getSelectedItem());
        assertEquals("Balance: " + sender.toPlainString() + "\nMinimum transfer: 100\nCharge: 5%", text(form, R.id.txt_FundTransfer_Info));

        // Typing a user name starts the receiver search; after settle and layout, the matching
        // result row is tapped.
        type(form, R.id.et_FundTransfer_Receiver, "karim");
        TestServer.settle();
        layOut(form);
        TestServer.tapTile(form, R.id.rv_FundTransfer_Receivers, "User Name: karim");
        assertEquals("Send to: karim (Karim Ahmed)", text(form, R.id.txt_FundTransfer_Receiver));
        type(form, R.id.et_FundTransfer_Amount, "200");
        type(form, R.id.et_FundTransfer_Comment, "Rent share");

        // A wrong password must leave both balances and the transfers table unchanged.
        type(form, R.id.et_FundTransfer_Password, "wrong");
        form.findViewById(R.id.btn_FundTransfer_Submit).performClick();
        TestServer.settle();
        assertEquals("Error! Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertEquals(sender.toPlainString(), balance(1001, "income_balance"));
        assertEquals(transfers, TestServer.get().rows("SELECT id FROM transfers").size());

        type(form, R.id.et_FundTransfer_Password, "secret1");
        form.findViewById(R.id.btn_FundTransfer_Submit).performClick();
        TestServer.settle();
        assertTrue(ShadowToast.showedToast("200 sent to karim"));
        // the sender pays the 5% charge on top
        assertEquals(sender.subtract(new BigDecimal("210")).toPlainString(), balance(1001, "income_balance"));
        // The receiver gets the plain amount, while the 210 above is 200 plus 10, which is 5% of
        // 200.
        assertEquals(receiver.add(new BigDecimal("200")).toPlainString(), balance(1002, "income_balance"));
        Map<String, Object> t = TestServer.get().row("SELECT * FROM transfers ORDER BY id DESC");
        assertEquals(1, t.get("type"));
        assertEquals(1002, t.get("receiver_id"));
        assertEquals("Rent share", t.get("comment"));
    }

    @Test
    public void transferReportListsTheTransfersOfTheChosenType() throws Exception {
        Activity accounts = accounts("rahim");
        TestServer.tapTile(accounts, R.id.dashBoardRecyclerAccounts, "Transfer Report");
        // The intent is kept so the report can be opened from it twice.
        Intent opened = shadowOf(accounts).getNextStartedActivity();
        // left before the methods arrive (the server is held till then): their answer finds no screen
        synchronized (TestServer.get()) {
            // The whole lifecycle runs inside the block, so the activity is already destroyed
            // before the lock is released.
            Robolectric.buildActivity(MemberReportLoadActivity.class, opened).setup().pause().stop().destroy();
        }
        // Once released, the held answers arrive for a destroyed screen; the second launch below
        // must still work.
        TestServer.settle();
        Activity report = launch(opened, MemberReportLoadActivity.class);
        Spinner types = report.findViewById(R.id.spnr_FundTransferReport);
        // Three transfer types are offered, the third being Own Transfer.
        assertEquals(3, types.getCount());
        assertEquals("Own Transfer", types.getItemAtPosition(2));

        // Type 1 transfers that involve member 1001, newest first; two joins on members give the
        // sender's and receiver's user names.
        List<Map<String, Object>> rows = TestServer.get().rows("SELECT f.user_name AS s, o.user_name AS r, t.amount "
                + "FROM transfers t JOIN members f ON f.id = t.sender_id JOIN members o ON o.id = t.receiver_id "
                + "WHERE t.type = 1 AND 1001 IN (t.sender_id, t.receiver_id) ORDER BY t.id DESC");
        RecyclerView list = report.findViewById(R.id.rv_fundTransfer);
        assertEquals(rows.size(), list.getAdapter().getItemCount());
        // The last row is the oldest matching transfer, and its date is shown without a time.
        View last = holder(report, R.id.rv_fundTransfer, rows.size() - 1);
        assertEquals("From: karim", text(last, R.id.tv_rowFundTransferRepo_From));
        assertEquals("To: rahim", text(last, R.id.tv_rowFundTransferRepo_To));
        assertEquals("Amount: 500", text(last, R.id.tv_rowFundTransferRepo_Amount));
        assertEquals("Date: 2024-03-01", text(last, R.id.tv_rowFundTransferRepo_Date));

        // with Income Balance left out of the report, the first method listed is Fund Wallet: its id is asked for
        TestServer.get().update("UPDATE transfer_types SET report_on = '0' WHERE id = 1");
        // report_on is set back in finally, so a failing launch cannot leave the changed table for
        // later tests.
        try {
            report = openItem(accounts("rahim"), "Transfer Report", MemberReportLoadActivity.class);
        } finally {
            TestServer.get().update("UPDATE transfer_types SET report_on = '1' WHERE id = 1");
        }
        // With type 1 hidden, Fund Wallet is selected, and the list holds member 1001's type 2
        // transfers.
        assertEquals("Fund Wallet", ((Spinner) report.findViewById(R.id.spnr_FundTransferReport)).getSelectedItem());
        assertEquals(TestServer.get().rows("SELECT id FROM transfers WHERE type = 2 AND 1001 IN (sender_id, receiver_id)").size(),
                ((RecyclerView) report.findViewById(R.id.rv_fundTransfer)).getAdapter().getItemCount());

        // offline the report says so
        accounts = accounts("rahim");
        // The network is removed on the grid before the tap, so the report opens with no active
        // connection.
        shadowOf((ConnectivityManager) accounts.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        report = openItem(accounts, "Transfer Report", MemberReportLoadActivity.class);
        assertEquals("(*_*) Internet connection problem!", text(report, com.google.android.material.R.id.snackbar_text));
    }

    // ---- steps ----

    /** The Accounts grid as the member, opened directly. */
    private static Activity accounts(String member) throws Exception {
        // The session is written before the activity is built, so the grid reads the member from
        // it.
        TestServer.logIn(member);
        return Robolectric.buildActivity(AccountsActivity.class).setup().get();
    }

    /** Taps the Accounts grid's item and opens the screen it starts. */
    private static Activity openItem(Activity accounts, String item, Class<? extends Activity> expected) {
        // Throws AssertionError if no tile carries that exact title.
        TestServer.tapTile(accounts, R.id.dashBoardRecyclerAccounts, item);
        return open(accounts, expected);
    }

    private static Activity open(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity takes the oldest intent not yet taken; null means the tap started
        // nothing, and launch then fails.
        return launch(shadowOf(from).getNextStartedActivity(), expected);
    }

    private static Activity launch(Intent intent, Class<? extends Activity> expected) {
        // A wrong target screen fails here, before the activity is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Settle and layout run twice: the first pass lets lists create rows whose binding may
        // send requests, and the second shows the answers.
        TestServer.settle();
        layOut(activity);
        TestServer.settle();
        layOut(activity);
        return activity;
    }

    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exact 1080x1920 specs give lists a real size, so they create holders for their visible
        // rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /**
     * setText fires the field's text watchers as typing would.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // Layout and settle after the change let the selection callback run and any request it
        // sends be answered.
        layOut(activity);
        TestServer.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row at the position of the list, scrolled to and laid out. */
    private static View holder(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling brings the position into the laid-out area; otherwise
        // findViewHolderForAdapterPosition returns null and the lookup below throws.
        list.scrollToPosition(position);
        layOut(activity);
        TestServer.settle();
        layOut(activity);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** "title: amount" of a balance row. */
    private static String row(Activity activity, int listId, int position) {
        // A balance row reads as title and amount joined by ": ".
        View row = holder(activity, listId, position);
        return text(row, R.id.txt_rowAccountBalance_Title) + ": " + text(row, R.id.txt_rowAccountBalance_Amount);
    }

    private static String balance(int member, String column) throws Exception {
        // The column name goes into the query text under the alias b, and the id is bound as a
        // parameter; toString lets a decimal column compare as text.
        return TestServer.get().row("SELECT " + column + " AS b FROM members WHERE id = ?", member).get("b").toString();
    }

    private static String status(Map<String, Object> withdraw) throws Exception {
        // Reads the current status by the row's id, so a change the app made is seen.
        return (String) TestServer.get().row("SELECT status FROM withdraws WHERE id = ?", withdraw.get("id")).get("status");
    }
}
