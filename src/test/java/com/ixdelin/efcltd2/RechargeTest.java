/*
 * Tests recharge, packages and mobile banking, going from the dashboard tile through the form and
 * the confirmation popup to the wallet debit and the report tab. fromTile and open chain the
 * screens by building each one from the intent the previous one started. open also lays out the
 * decor at 1080x1920, so RecyclerViews bind rows, and settles server calls around each step. The
 * database helpers read load_wallets and load_requests, so each payment is checked by the wallet
 * drop and the newest request row. Report checks compare adapter counts with database counts, and
 * the first test also covers paging: view rebuilds, an offline retry and a reply that arrives
 * after the tab is removed.
 */
package com.ixdelin.efcltd2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.activity.BdMobileBankingActivity;
import com.ixdelin.efcltd2.activity.MainActivity;
import com.ixdelin.efcltd2.activity.MobileBankingActivity;
import com.ixdelin.efcltd2.activity.MobilePakageActivity;
import com.ixdelin.efcltd2.activity.MobilePakageDetailsActivity;
import com.ixdelin.efcltd2.activity.MobileTopupActivity;
import com.ixdelin.efcltd2.activity.OtherCountryBankActivity;
import com.ixdelin.efcltd2.activity.PakageBuyActivity;
import com.ixdelin.efcltd2.activity.TopUpActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mobile Recharge, Mobile Packages and Mobile Banking, from the dashboard tiles to the wallet and the reports. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void setUp() {
        // Makes sure the shared TestServer is in place before any screen sends a request.
        TestServer.get();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void rechargeFromTheTilePaysFromTheWalletAndIsReported() throws Exception {
        // The balance is read as BigDecimal, so the later checks are exact and compareTo ignores
        // scale (895.00 equals 895).
        BigDecimal before = wallet(1001);
        Activity home = fromTile("rahim", "Mobile Recharge", MobileTopupActivity.class);
        TestServer.tapTile(home, R.id.flagRecycler, "Bangladesh");
        Activity topUp = open(home, TopUpActivity.class);
        // The label prints the balance in double form, so a wallet of 1000 shows as "1000.0".
        assertEquals("(Your current balance: " + before.doubleValue() + ")", text(topUp, R.id.totalBalanceTopup));

        // Spinner position 1 ends up as operator "1" in the stored request row, as asserted below.
        select(topUp, R.id.topup_operator_spinner, 1);
        type(topUp, R.id.topup_number, "01711555001");
        type(topUp, R.id.topup_amount, "100");
        type(topUp, R.id.topup_password, "secret1");
        topUp.findViewById(R.id.topup_send).performClick();
        TestServer.settle();
        // A 100 top-up plus the 5 charge gives a payable of 105, which the popup states before
        // confirm clicks it.
        assertEquals("105.0 ৳ will deduct from your account with 5.0 ৳ charge!", confirm());

        // The wallet drops by the full payable, so a balance of 1000 becomes 895.
        assertEquals(0, before.subtract(new BigDecimal("105")).compareTo(wallet(1001)));
        Map<String, Object> row = last(1001);
        // Each flow stores its own type code: "1" for recharge here, "2" for packages and "3" for
        // mobile banking in the tests below.
        assertEquals("1", row.get("type"));
        assertEquals("1", row.get("operator"));
        assertEquals("1", row.get("number_type"));
        // After a successful payment the top-up screen starts the report screen.
        Activity report = open(topUp, MobileTopupActivity.class);
        assertEquals("Mobile: 01711555001", firstReportRow(report));
        // The first page already holds all of the member's rows, so the end-of-list toast appears
        // at once.
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());

        // coming back to the report rebuilds its view: each row shows once
        assertEquals(rows(1001, "1"), rebuilt(report));

        // a page asked for while offline is asked for again once back online
        for (int i = 0; i < 10; i++) {
            // Adds ten rows so the report has another page to ask for when scrolled to the bottom.
            TestServer.get().update("INSERT INTO load_requests (member_id, type, country, operator, number, number_type, amount, "
                    + "payable, status, created) VALUES (1001, '1', 'BD', '1', ?, '1', 20, 25, 'Success', CURRENT_TIMESTAMP)", "0171155510" + i);
        }
        Fragment tab = reportTab(report);
        FragmentManager manager = tab.getFragmentManager();
        ConnectivityManager network = report.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Detaching and attaching recreates the tab's view, so it loads again from the first page
        // with the new rows present.
        manager.beginTransaction().detach(tab).commitNow();
        manager.beginTransaction().attach(tab).commitNow();
        // A null active network means offline; the bottom scroll that follows asks for the next
        // page and gets the connection toast instead of a request.
        shadowOf(network).setActiveNetworkInfo(null);
        TestServer.settle();
        TestServer.toBottom(report.findViewById(R.id.topUpReportRecycler));
        assertEquals("(*_*) Internet connection problem!", ShadowToast.getTextOfLatestToast());
        // With the network back, the same scroll must ask for that page again; after settling, the
        // adapter matches the database count.
        shadowOf(network).setActiveNetworkInfo(online);
        TestServer.toBottom(report.findViewById(R.id.topUpReportRecycler));
        TestServer.settle();
        assertEquals(rows(1001, "1"), count(report));

        // leaving the report before the answer to the next page arrives: the answer is dropped
        TestServer.toBottom(report.findViewById(R.id.topUpReportRecycler));
        // Removing the tab before settling means the reply arrives after the tab is gone. The test
        // passes as long as settling throws nothing.
        manager.beginTransaction().remove(tab).commitNow();
        TestServer.settle();
    }

    @Test
    public void packageOfAnOperatorIsBoughtAndReported() throws Exception {
        BigDecimal before = wallet(1001);
        Activity home = fromTile("rahim", "Mobile Packages", MobilePakageActivity.class);
        TestServer.tapTile(home, R.id.recycler_view_list_data, "Grameenphone");
        Activity details = open(home, MobilePakageDetailsActivity.class);
        // Tapping a package by its label opens the buy screen with that package's price.
        TestServer.tapTile(details, R.id.rv_pakageDetails, "5GB 30 days");
        Activity buy = open(details, PakageBuyActivity.class);
        assertEquals("Package price: 499৳", text(buy, R.id.txt_pakageBuyAmount));

        select(buy, R.id.pakage_operator_spinner, 1);
        type(buy, R.id.pakage_number, "01711555002");
        type(buy, R.id.pakage_password, "secret1");
        buy.findViewById(R.id.pakage_buy).performClick();
        TestServer.settle();
        // The 499 price plus the 5 charge gives 504.
        assertEquals("504.0 ৳ will deduct from your account with 5.0 ৳ charge!", confirm());

        assertEquals(0, before.subtract(new BigDecimal("504")).compareTo(wallet(1001)));
        assertEquals("2", last(1001).get("type"));
        Activity report = open(buy, MobilePakageActivity.class);
        assertEquals("Mobile: 01711555002", firstReportRow(report));
        assertEquals(rows(1001, "2"), rebuilt(report));
    }

    @Test
    public void mobileBankingToBangladeshIsSentAndReported() throws Exception {
        BigDecimal before = wallet(1001);
        Activity home = fromTile("rahim", "Mobile Banking", MobileBankingActivity.class);
        TestServer.tapTile(home, R.id.flagRecycler, "Bangladesh");
        Activity bd = open(home, BdMobileBankingActivity.class);

        select(bd, R.id.payment_method_spinner, 1);
        type(bd, R.id.receiver_name_another, "Jamal Mia");
        type(bd, R.id.account_name_another, "01711555003");
        type(bd, R.id.amount_another, "2000");
        type(bd, R.id.passwordBd, "secret1");
        bd.findViewById(R.id.send_another).performClick();
        TestServer.settle();
        // The popup's text is not checked here; the wallet drop of 2005 (2000 sent plus the 5
        // charge) confirms the payable.
        confirm();

        assertEquals(0, before.subtract(new BigDecimal("2005")).compareTo(wallet(1001)));
        Map<String, Object> row = last(1001);
        assertEquals("3", row.get("type"));
        // Payment-method position 1 is stored as operator "6", and the receiver's name goes into
        // the name column.
        assertEquals("6", row.get("operator"));
        assertEquals("Jamal Mia", row.get("name"));
        Activity report = open(bd, MobileBankingActivity.class);
        assertEquals("Mobile: 01711555003", firstReportRow(report));
        assertEquals(rows(1001, "3"), rebuilt(report));
    }

    @Test
    public void otherCountrySendIsPaidAtTheCountrysRate() throws Exception {
        // Gives member 1003 a known balance of 3000 so the exact result can be asserted.
        TestServer.get().update("UPDATE load_wallets SET wallet = 3000 WHERE member_id = 1003");
        Activity home = fromTile("salma", "Mobile Banking", MobileBankingActivity.class);
        TestServer.tapTile(home, R.id.flagRecycler, "Malaysia");
        Activity other = open(home, OtherCountryBankActivity.class);

        type(other, R.id.receiver_name, "Aziz Rahman");
        type(other, R.id.mobile_number, "60123456789");
        type(other, R.id.bank_name, "Maybank");
        type(other, R.id.branch_name, "Kuala Lumpur");
        type(other, R.id.account_name, "514000123456");
        type(other, R.id.amount, "100");
        type(other, R.id.passwordOther, "secret3");
        other.findViewById(R.id.send).performClick();
        TestServer.settle();
        confirm();

        // 100 ringgit at 0.04 ringgit a taka, and 20 taka commission
        assertEquals(0, new BigDecimal("480").compareTo(wallet(1003)));
        Map<String, Object> row = last(1003);
        assertEquals("MY", row.get("country"));
        assertEquals("Maybank", row.get("bank"));
        assertEquals("514000123456", row.get("account"));
        Activity report = open(other, MobileBankingActivity.class);
        assertEquals("Mobile: 60123456789", firstReportRow(report));
    }

    @Test
    public void amountOverTheWalletIsRefused() throws Exception {
        // Sets a wallet of 300. The newest row is saved so the test can later show that no request
        // was added.
        TestServer.get().update("UPDATE load_wallets SET wallet = 300 WHERE member_id = 1002");
        Map<String, Object> lastBefore = last(1002);
        TestServer.logIn("karim");
        Intent intent = new Intent().putExtra("country", "Bangladesh").putExtra("countryCode", "BD");
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class, intent).setup().get();
        TestServer.settle();
        select(topUp, R.id.topup_operator_spinner, 2);
        type(topUp, R.id.topup_number, "01811555004");
        type(topUp, R.id.topup_password, "secret2");

        // more than the wallet: the screen refuses it
        type(topUp, R.id.topup_amount, "400");
        // topUpSend is the send click handler, called directly with a null view.
        topUp.topUpSend(null);
        TestServer.settle();
        // 400 exceeds the 300 wallet, so the screen refuses before any popup or request.
        assertEquals("You have not enough balance!", ShadowToast.getTextOfLatestToast());

        // the amount fits, but not with the commission: the server refuses it
        type(topUp, R.id.topup_amount, "300");
        // 300 passes the screen's check, but 300 plus the 5 charge makes 305, so the server
        // refuses the send after it is confirmed.
        topUp.topUpSend(null);
        TestServer.settle();
        confirm();
        assertEquals("Error! Not enough balance in your wallet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("300").compareTo(wallet(1002)));
        // The newest row is unchanged and the wallet is still 300, so nothing was recorded or
        // charged.
        assertEquals(lastBefore, last(1002));
        assertNull(shadowOf(topUp).getNextStartedActivity());
    }

    @Test
    public void anAmountTooLongForANumberIsRefusedAtTheField() throws Exception {
        TestServer.logIn("karim");
        Intent intent = new Intent().putExtra("country", "Bangladesh").putExtra("countryCode", "BD");
        Activity bd = Robolectric.buildActivity(BdMobileBankingActivity.class, intent).setup().get();
        Activity other = Robolectric.buildActivity(OtherCountryBankActivity.class, intent).setup().get();
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class, intent).setup().get();
        TestServer.settle();
        // Each of the three forms must flag an eleven-digit amount on its own field with a "Max
        // amount" error.
        type(bd, R.id.amount_another, "99999999999");
        bd.findViewById(R.id.send_another).performClick();
        type(other, R.id.amount, "99999999999");
        other.findViewById(R.id.send).performClick();
        type(topUp, R.id.topup_number, "01811555004");
        type(topUp, R.id.topup_amount, "99999999999");
        topUp.topUpSend(null);
        // All three fields are checked after all three sends, since each screen keeps its own
        // error.
        for (EditText amount : new EditText[] {bd.findViewById(R.id.amount_another), other.findViewById(R.id.amount), topUp.findViewById(R.id.topup_amount)}) {
            assertTrue(String.valueOf(amount.getError()).startsWith("Max amount "));
        }
    }

    // ---- steps ----

    /** Opens the dashboard as the member, taps the tile and opens the screen it starts. */
    private static Activity fromTile(String member, String tile, Class<? extends Activity> expected) throws Exception {
        // Logs in through TestServer, then starts the dashboard and settles so its tiles are
        // loaded before one is tapped.
        TestServer.logIn(member);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
        TestServer.tapTile(main, R.id.dashBoardRecycler, tile);
        return open(main, expected);
    }

    /** Opens the screen the activity started last, which must be of the expected class. */
    private static Activity open(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is checked before building, so a wrong screen fails with a clear mismatch
        // rather than later.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, next).setup().get();
        TestServer.settle();
        // Robolectric does not lay out the window here, and a RecyclerView creates no rows until
        // layout. The settle before it loads the data, and the settle after it answers requests
        // made while rows bind.
        layOut(activity);
        TestServer.settle();
        return activity;
    }

    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exact specs give the decor a fixed phone-sized frame, so row counts on screen do not
        // depend on the content.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // A Spinner reports a new selection from its layout pass, so the activity is laid out and
        // settled after the selection is set.
        layOut(activity);
        TestServer.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Confirms the payable-amount popup; answers its text. */
    private static String confirm() {
        // The latest dialog must be the confirmation popup; its rate text is read before the
        // confirm button is clicked.
        Dialog popup = ShadowDialog.getLatestDialog();
        String shown = ((TextView) popup.findViewById(R.id.rateTxt)).getText().toString();
        popup.findViewById(R.id.cofirmTopup).performClick();
        TestServer.settle();
        return shown;
    }

    /** The mobile line of the report tab's first row. */
    private static String firstReportRow(Activity activity) {
        layOut(activity);
        TestServer.settle();
        RecyclerView report = activity.findViewById(R.id.topUpReportRecycler);
        // findViewHolderForAdapterPosition returns null for rows not laid out, which is why the
        // activity is laid out just above.
        RecyclerView.ViewHolder first = report.findViewHolderForAdapterPosition(0);
        return ((TextView) first.itemView.findViewById(R.id.topupReportMobile)).getText().toString();
    }

    /** The report tab's fragment. */
    private static Fragment reportTab(Activity activity) {
        // The tab is found by content: the fragment whose view holds the report recycler.
        // Fragments without a view are skipped.
        for (Fragment tab : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (tab.getView() != null && tab.getView().findViewById(R.id.topUpReportRecycler) != null) {
                return tab;
            }
        }
        throw new AssertionError("no report tab");
    }

    /** Rebuilds the report tab's view as coming back to it does; answers its row count. */
    private static int rebuilt(Activity activity) {
        // rebuildView recreates the tab's view the way returning to the tab does, and the adapter
        // count is read afterwards.
        TestServer.rebuildView(reportTab(activity));
        return count(activity);
    }

    private static int count(Activity activity) {
        // Counts the adapter's items, which includes every loaded row and not only those on
        // screen.
        return ((RecyclerView) activity.findViewById(R.id.topUpReportRecycler)).getAdapter().getItemCount();
    }

    private static int rows(int member, String type) throws Exception {
        // The database count of one member's requests of one type, used as the expected report
        // size.
        return ((Number) TestServer.get().row("SELECT COUNT(*) AS n FROM load_requests WHERE member_id = ? AND type = ?",
                member, type).get("n")).intValue();
    }

    private static BigDecimal wallet(int member) throws Exception {
        // The value goes through toString, so the BigDecimal is exact whatever numeric type the
        // row holds.
        return new BigDecimal(TestServer.get().row("SELECT wallet FROM load_wallets WHERE member_id = ?", member)
                .get("wallet").toString());
    }

    private static Map<String, Object> last(int member) throws Exception {
        // Ordered by id descending, so the newest request comes first.
        return TestServer.get().row("SELECT * FROM load_requests WHERE member_id = ? ORDER BY id DESC", member);
    }
}
