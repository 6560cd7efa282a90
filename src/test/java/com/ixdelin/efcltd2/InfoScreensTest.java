/*
 * Drives the info screens end to end under Robolectric. Each test logs a member in, opens the
 * dashboard or a host activity, and follows every started intent by building the next activity
 * from it. It then checks the views and, through TestServer queries, the rows the server stored.
 * The helpers are the shared path: next checks and launches the started activity, row forces a
 * layout so a RecyclerView has bound holders, and text reads a TextView. TestServer.settle runs
 * after each action that sends a request and before anything is asserted.
 */
package com.ixdelin.efcltd2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixdelin.efcltd2.activity.GameStartActivity;
import com.ixdelin.efcltd2.activity.MainActivity;
import com.ixdelin.efcltd2.activity.MemberFormLoadActivity;
import com.ixdelin.efcltd2.activity.NewsListActivity;
import com.ixdelin.efcltd2.activity.NewsShowActivity;
import com.ixdelin.efcltd2.activity.OnlineTvListActivity;
import com.ixdelin.efcltd2.activity.OnlineTvShowActivity;
import com.ixdelin.efcltd2.activity.PvUploadActivity;
import com.ixdelin.efcltd2.activity.SearchUserActivity;
import com.ixdelin.efcltd2.activity.TrainingActivity;
import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News, online TV, PV upload, training, games and the RSS feed against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Only openDashboard sets this, so it is null in a test that never calls it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Picasso finds its Context through this provider, so it has to be registered before any
        // screen that loads images is started.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Each test starts logged in as rahim, who is member 1001 in the PV and training queries
        // below.
        TestServer.logIn("rahim");
    }

    private void openDashboard() {
        // setupActivity runs create, start and resume, so the dashboard's first requests are
        // already out when settle runs.
        main = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
    }

    /** Starts the activity that "from" started last, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // This takes the intent off the shadow's queue, so each call returns the next start. When
        // nothing was started it gets null, and the getComponent call then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent itself, so its extras reach it as in a
        // real start.
        T started = Robolectric.buildActivity(type, intent).setup().get();
        TestServer.settle();
        return started;
    }

    /** The laid-out row view of a list at a position. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind view holders. A
        // position still unbound after that gives null, and the itemView access throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        // The cast applies to whatever view carries the id, so a non-TextView there throws
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void newsTileOpensThePaperInAWebView() {
        openDashboard();
        TestServer.tapTile(main, R.id.dashBoardRecycler, "News");
        NewsListActivity news = next(main, NewsListActivity.class);
        // Position 10 resolves only because the 1920-pixel layout pass in row binds that far down.
        View paper = row(news.findViewById(R.id.newsRV), 10);
        assertEquals("The Daily Star", text(paper, R.id.row_newspaperName));

        // The click goes to lnr_NewsList_layout inside the row, not to the row view itself.
        paper.findViewById(R.id.lnr_NewsList_layout).performClick();
        NewsShowActivity show = next(news, NewsShowActivity.class);
        WebView page = show.findViewById(R.id.webView_newsShow);
        // The shadow records the last URL handed to loadUrl, so this checks the address passed
        // through the intent without fetching anything.
        assertEquals("https://www.thedailystar.net/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void onlineTvOpensTheChannelInAWebView() {
        openDashboard();
        // The tile is opened by item number here, where the news test taps it by label.
        main.onDashBoardItem(43);
        OnlineTvListActivity tv = next(main, OnlineTvListActivity.class);
        View channel = row(tv.findViewById(R.id.onlineTvRV), 0);
        // The TV list reuses the news row ids, row_newspaperName and lnr_NewsList_layout.
        assertEquals("Jagobd", text(channel, R.id.row_newspaperName));

        channel.findViewById(R.id.lnr_NewsList_layout).performClick();
        OnlineTvShowActivity show = next(tv, OnlineTvShowActivity.class);
        WebView page = show.findViewById(R.id.webView_onlineTv);
        assertEquals("http://www.jagobd.com/banglavision", shadowOf(page).getLastLoadedUrl());
    }

    /** Opens the PV screen from the dashboard and picks the receiver through SearchUserActivity. */
    private PvUploadActivity pvScreenSendingTo(String search) {
        main.onDashBoardItem(44);
        PvUploadActivity pv = next(main, PvUploadActivity.class);
        pv.findViewById(R.id.pvSendTo).performClick();
        // peek leaves the request queued, so next below can still take it and build
        // SearchUserActivity from the same intent.
        Intent pick = shadowOf(pv).peekNextStartedActivityForResult().intent;
        assertEquals("1", pick.getStringExtra("FUNDTYPE"));
        SearchUserActivity searchScreen = next(pv, SearchUserActivity.class);
        ((SearchView) searchScreen.findViewById(R.id.sv_searchUser)).setQuery(search, true);
        TestServer.settle();
        // Tapping the first match must finish the search screen with a result.
        row(searchScreen.findViewById(R.id.rv_searchUser), 0).performClick();
        assertTrue(searchScreen.isFinishing());
        // The result code and intent set by the search screen are delivered to PvUploadActivity by
        // hand, matched to the original request intent.
        shadowOf(pv).receiveResult(pick, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
        return pv;
    }

    private static void send(PvUploadActivity pv, String amount) {
        ((EditText) pv.findViewById(R.id.etPvAmount)).setText(amount);
        // The send button is reached as the third child of the amount field's parent, and its
        // label is checked first. A change in that layout order fails here instead of clicking the
        // wrong view.
        ViewGroup form = (ViewGroup) pv.findViewById(R.id.etPvAmount).getParent();
        assertEquals("Send PV", ((Button) form.getChildAt(2)).getText().toString());
        form.getChildAt(2).performClick();
        TestServer.settle();
    }

    private static int pvOf(int member) throws Exception {
        // Reads the balance straight from the server's table. Going through Number before intValue
        // accepts whatever numeric type the row holds.
        return ((Number) TestServer.get().row("SELECT pv_balance FROM members WHERE id = ?", member).get("pv_balance")).intValue();
    }

    @Test
    public void pvSentToAPickedMemberMovesThePoints() throws Exception {
        // Balances are read before acting, so the assertions hold whatever the seed values are.
        int rahim = pvOf(1001);
        int karim = pvOf(1002);
        openDashboard();
        PvUploadActivity pv = pvScreenSendingTo("karim");
        assertEquals("Karim Ahmed", ((TextView) pv.findViewById(R.id.pvSendTo)).getText().toString());

        send(pv, "40");
        assertEquals("40 PV sent to Karim Ahmed", ShadowToast.getTextOfLatestToast());
        assertTrue(pv.isFinishing());
        // Both sides must move by exactly 40, so a transfer that debits without crediting, or the
        // reverse, fails one of these.
        assertEquals(rahim - 40, pvOf(1001));
        assertEquals(karim + 40, pvOf(1002));
        // The newest transfer by id must be the one just made: sender 1001, receiver 1002, 40 PV.
        Map<String, Object> transfer = TestServer.get().row("SELECT * FROM pv_transfers ORDER BY id DESC");
        assertEquals(1001, transfer.get("sender_id"));
        assertEquals(1002, transfer.get("receiver_id"));
        assertEquals(40, transfer.get("pv"));
    }

    @Test
    public void pvBeyondTheBalanceOrWithoutAReceiverIsRefused() throws Exception {
        openDashboard();
        main.onDashBoardItem(44);
        PvUploadActivity unpicked = next(main, PvUploadActivity.class);
        // With no receiver picked, the error is put on the receiver field, not on the amount.
        send(unpicked, "10");
        assertEquals("Empty Field!", ((TextView) unpicked.findViewById(R.id.pvSendTo)).getError().toString());

        int rahim = pvOf(1001);
        int salma = pvOf(1003);
        PvUploadActivity pv = pvScreenSendingTo("salma");
        // One more than the balance, for example 501 when rahim holds 500, is refused with a
        // toast, and the screen stays open.
        send(pv, String.valueOf(rahim + 1));
        assertEquals("Not enough PV: you have " + rahim, ShadowToast.getTextOfLatestToast());
        assertFalse(pv.isFinishing());
        // Eleven digits exceed int's limit of 2147483647, so the amount is marked invalid instead
        // of reaching the balance check.
        send(pv, "99999999999");   // more digits than a whole number holds
        assertEquals("Invalid PV", ((TextView) pv.findViewById(R.id.etPvAmount)).getError().toString());
        // Neither balance changed after the three refused sends.
        assertEquals(rahim, pvOf(1001));
        assertEquals(salma, pvOf(1003));
    }

    @Test
    public void trainingRequestAppearsInTheReport() throws Exception {
        openDashboard();
        main.onDashBoardItem(26);
        TrainingActivity training = next(main, TrainingActivity.class);
        Spinner trainer = training.findViewById(R.id.spinr_trainer_name);
        assertEquals("Farida Yasmin", trainer.getItemAtPosition(2));
        Spinner division = training.findViewById(R.id.spnr_tRequest_Division);
        Spinner district = training.findViewById(R.id.spnr_tRequest_District);
        Spinner thana = training.findViewById(R.id.spnr_tRequest_Thana);
        // Selection is made without animation. Settle runs after each level because the next
        // spinner's list is read only after the choice above it.
        division.setSelection(1, false);
        TestServer.settle();
        assertEquals(3, district.getCount()); // the hint, Gazipur and Narayanganj: Dhaka's districts only
        district.setSelection(1, false);
        TestServer.settle();
        thana.setSelection(2, false);

        ((Spinner) training.findViewById(R.id.spinr_training_category)).setSelection(3, false);
        ((EditText) training.findViewById(R.id.et_training_Title)).setText("Showing the products");
        ((EditText) training.findViewById(R.id.et_training_Details)).setText("How to show the new range");
        // Position 1 is chosen, not Farida Yasmin at 2, and the stored trainer_id below is 1.
        trainer.setSelection(1, false);
        ((EditText) training.findViewById(R.id.et_training_Charge)).setText("2500");
        ((EditText) training.findViewById(R.id.et_training_Duration)).setText("1 day");
        ((EditText) training.findViewById(R.id.et_trainingApp_Venue)).setText("Gazipur hall");
        ((EditText) training.findViewById(R.id.et_trainingApp_Seats)).setText("30");
        // The date goes in through the dialog, so the screen formats it itself.
        training.findViewById(R.id.tv_training_Date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 5 is June and the stored target_date is
        // 2024-06-15.
        picker.updateDate(2024, 5, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle();
        training.findViewById(R.id.btn_taining_RequestSubmit).performClick();
        TestServer.settle();

        assertEquals("Training request sent", ShadowToast.getTextOfLatestToast());
        Map<String, Object> request = TestServer.get().row("SELECT * FROM training_requests ORDER BY id DESC");
        // Category position 3 is stored by its label. Division, district and thana are stored as
        // the ids behind the chosen rows, as text.
        assertEquals("Product", request.get("category"));
        assertEquals(1, request.get("trainer_id"));
        assertEquals("2024-06-15", request.get("target_date"));
        assertEquals("10", request.get("division_id"));
        assertEquals("100", request.get("district_id"));
        assertEquals("1001", request.get("thana_id"));

        ((TabLayout) training.findViewById(R.id.tab_training)).getTabAt(1).select();
        TestServer.settle();
        View first = row(training.findViewById(R.id.trainingReportRecycler), 0);
        assertEquals("Title: Showing the products", text(first, R.id.trainingReportTitle));
        assertEquals("Name: Nasir Hossain", text(first, R.id.trainingReportUser));
        assertEquals("Cost: 2500", text(first, R.id.trainingReportCost));
        assertEquals("Date: 2024-06-15", text(first, R.id.trainingReportDate));
        // A further settle with no other action must end in the limit toast.
        TestServer.settle();
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());

        // a page asked for while offline is asked for again once back online
        TabLayout tabs = training.findViewById(R.id.tab_training);
        tabs.getTabAt(0).select();
        TestServer.settle();
        // Ten extra requests for member 1001 make the final expected count larger than what the
        // report already holds.
        for (int i = 0; i < 10; i++) {
            TestServer.get().update("INSERT INTO training_requests (member_id, title, trainer_id, charge, target_date) "
                    + "VALUES (1001, ?, 2, 100, '2024-07-01')", "Session " + i);
        }
        ConnectivityManager network = training.getSystemService(ConnectivityManager.class);
        // The live network info is kept so it can be restored after the connection is cut.
        NetworkInfo online = network.getActiveNetworkInfo();
        tabs.getTabAt(1).select();
        // The tab switch runs at once, so the report fragment exists before the network goes away.
        training.getSupportFragmentManager().executePendingTransactions();
        // A null active network is how the screen sees no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        TestServer.settle();
        RecyclerView report = training.findViewById(R.id.trainingReportRecycler);
        // Scrolling to the end while offline asks for the next page, and only the connection toast
        // follows.
        TestServer.toBottom(report);
        assertEquals("(*_*) Internet connection problem!", ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(online);
        // Scrolling again once online must ask for that page once more. After settle, the adapter
        // holds every training_requests row of member 1001.
        TestServer.toBottom(report);
        TestServer.settle();
        assertEquals(((Number) TestServer.get().row("SELECT COUNT(*) AS n FROM training_requests WHERE member_id = 1001")
                .get("n")).intValue(), report.getAdapter().getItemCount());

        // going to the other tab before the answer to the next page arrives: the answer is dropped
        TestServer.toBottom(report);
        // The tab changes right after another page is requested. The test ends with settle and no
        // assert, so it passes as long as the late answer causes no exception.
        tabs.getTabAt(0).select();
        training.getSupportFragmentManager().executePendingTransactions();
        TestServer.settle();
    }

    @Test
    public void aFreeGameStartsWithItsQuestions() {
        // The host is started directly with FRGID 09, not through the dashboard.
        MemberFormLoadActivity host = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent().putExtra("FRGID", "09")).setup().get();
        TestServer.settle();
        // The host shows a choice dialog at start, and tapping its free option loads the free game
        // list.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).getView().findViewById(R.id.lnr_game_free).performClick();
        TestServer.settle();

        RecyclerView games = host.findViewById(R.id.rv_free_game_list);
        // The default zone is saved and swapped only around binding, so the validity text is
        // formatted in UTC+6 and later tests keep their own zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));   // UTC+6 all year
        View game;
        try {
            // This rebinds the rows under the new zone. Rows bound earlier would keep text
            // formatted in the old one.
            games.getAdapter().notifyDataSetChanged();
            game = row(games, 0);
        } finally {
            // Restored in finally, so a failure while binding cannot leak the zone into other
            // tests.
            TimeZone.setDefault(zone);
        }
        TestServer.settle();
        // last_time 4102444800 is 1 Jan 2100 00:00 UTC
        assertEquals("Validity: 01 Jan, 2100 06:00:00 AM", text(game, R.id.txt_rowFreeGameValidity));
        assertEquals(2, games.getAdapter().getItemCount()); // the closed Winter Quiz is not listed
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());
        assertEquals("General Knowledge", text(game, R.id.txt_rowFreeGameName));

        game.performClick();
        // peek keeps the intent queued for next after its GID extra is checked.
        Intent start = shadowOf(host).peekNextStartedActivity();
        assertEquals("G-101", start.getStringExtra("GID"));
        GameStartActivity play = next(host, GameStartActivity.class);
        assertEquals("Time: 300 Sec", ((TextView) play.findViewById(R.id.txt_gameStart_Time)).getText().toString());
        ListView questions = play.findViewById(R.id.lv_gameStart_Questions);
        // The list adapter holds the question strings themselves, numbered from 1.
        assertEquals(2, questions.getAdapter().getCount());
        assertEquals("1. What is the capital of Bangladesh?", questions.getAdapter().getItem(0));
        assertEquals("2. Which river is the longest in Bangladesh?", questions.getAdapter().getItem(1));
    }

    @Test
    public void theRssParserReadsTheFeedOfTheServer() throws Exception {
        final List<ArrayList<Article>> delivered = new ArrayList<>();
        // onFinish is attached after execute. Nothing is delivered before the loop below settles
        // the main looper, so the callback is not missed.
        Parser parser = new Parser();
        parser.execute(TestServer.get().url() + "feed");
        parser.onFinish(new Parser.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ArrayList<Article> list) {
                delivered.add(list);
            }

            @Override
            public void onError() {
                // A failed read adds null, which stops the polling loop and makes the
                // assertNotNull below fail with its message.
                delivered.add(null);
            }
        });
        // the parser fetches on its own thread and answers on the main looper
        for (long end = System.currentTimeMillis() + 10000; delivered.isEmpty() && System.currentTimeMillis() < end; ) {
            // Polls for up to ten seconds, sleeping 20 ms and settling each round. If nothing
            // arrives, delivered stays empty and get(0) below throws.
            Thread.sleep(20);
            TestServer.settle();
        }

        // The expected values come from feed_items with the newest id first, which has to match
        // the order of the parsed articles.
        List<Map<String, Object>> items = TestServer.get().rows("SELECT * FROM feed_items ORDER BY id DESC");
        ArrayList<Article> articles = delivered.get(0);
        assertNotNull("the feed was not read", articles);
        assertEquals(items.size(), articles.size());
        Article battery = articles.get(0);
        assertEquals(items.get(0).get("title"), battery.getTitle());
        assertEquals(items.get(0).get("link"), battery.getLink());
        // The description is compared with a fixed string rather than a table value, so the text
        // as the parser returns it is what gets checked.
        assertEquals("Charge between 20 and 80 per cent & keep it cool.", battery.getDescription());
        assertEquals(items.get(0).get("pub_date"), battery.getPubDate());
        assertEquals(items.get(1).get("title"), articles.get(1).getTitle());
    }
}
