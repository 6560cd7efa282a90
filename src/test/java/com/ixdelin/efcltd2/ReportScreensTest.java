/*
 * Opens each report screen the way the dashboard or report host would and checks what it shows
 * against the stub server's rows. The report host chooses its screen from the FRGID extra, so most
 * tests log a member in and start the host directly with that id. Every step that sends a request
 * runs through answered, which settles the server afterwards, so views read after it show the
 * answer. texts lays a view tree out at phone size and collects the text of its visible TextViews,
 * which tapRow uses to find and click a row, while column reads single values back from the
 * database.
 */
package com.ixdelin.efcltd2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.activity.AdViewActivity;
import com.ixdelin.efcltd2.activity.MainActivity;
import com.ixdelin.efcltd2.activity.MemberReportLoadActivity;
import com.ixdelin.efcltd2.activity.ProfileEditActivity;
import com.ixdelin.efcltd2.activity.RankDetailsActivity;
import com.ixdelin.efcltd2.activity.SearchUserActivity;
import com.ixdelin.efcltd2.fragments.UniTreeFragment;
import com.ixdelin.efcltd2.store.AppSessionManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report host's tiles against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    @Before
    public void setUp() throws Exception {
        // Puts server_status back to '0' on every member before each test, since one test's state
        // would otherwise carry into the next.
        TestServer.get().update("UPDATE members SET server_status = '0'");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Logs the member in, then starts the dashboard and settles its first requests.
     */
    private static MainActivity dashboard(String userName) throws Exception {
        TestServer.logIn(userName);
        List<MainActivity> main = new ArrayList<>();
        // The lambda cannot assign a local variable, so the built activity is passed out through a
        // list.
        answered(() -> main.add(Robolectric.setupActivity(MainActivity.class)));
        return main.get(0);
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        List<ActivityController<T>> controller = new ArrayList<>();
        // setup() runs create, start and resume, which send the screen's first request; answered
        // settles it before the controller is returned.
        answered(() -> controller.add(Robolectric.buildActivity(type, intent).setup()));
        return controller.get(0);
    }

    /** Runs a step that calls the server, then settles. */
    private static void answered(Runnable step) {
        step.run();
        TestServer.settle();
    }

    /** The report host as the dashboard starts it for this FRGID. */
    private static ActivityController<MemberReportLoadActivity> host(String userName, String frgId) throws Exception {
        // Logs in as the given member and builds the intent the dashboard would send, with only
        // the FRGID extra.
        TestServer.logIn(userName);
        return start(MemberReportLoadActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MemberReportLoadActivity.class).putExtra("FRGID", frgId));
    }

    private static void reload(ActivityController<?> controller) {
        // Pause then resume makes the screen fetch its data again.
        answered(() -> controller.pause().resume());
    }

    private static String title(MemberReportLoadActivity host) {
        return host.getSupportActionBar().getTitle().toString();
    }

    /** Every text shown under the view, after a layout pass. */
    private static List<String> texts(View view) {
        // The whole window is laid out, not just the view, so RecyclerViews bind the rows that fit
        // before texts are read.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are GONE or INVISIBLE are skipped with all their children, so hidden popup
        // rows do not count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their text is collected too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static List<String> texts(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    /** Taps the row of a list that shows the text. */
    private static void tapRow(RecyclerView list, String text) {
        // Called for its layout pass only, so the list's row views exist before they are searched.
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            // Only attached rows are searched, so the wanted row must be on screen after the
            // layout at 1920 pixels.
            if (row.contains(text)) {
                answered(list.getChildAt(i)::performClick);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static Object column(String sql, Object... args) throws Exception {
        // Returns the first value of the first row; the query must select one column and match a
        // row, or the call throws.
        return TestServer.get().row(sql, args).values().iterator().next();
    }

    @Test
    public void companyTileShowsTheCompanyText() throws Exception {
        MainActivity main = dashboard("rahim");
        TestServer.tapTile(main, R.id.dashBoardRecycler, "Company");
        // The Company tile starts the report host itself; its intent is taken from the dashboard
        // and run through start.
        MemberReportLoadActivity host = start(MemberReportLoadActivity.class, shadowOf(main).getNextStartedActivity()).get();

        assertEquals("Company", title(host));
        String about = ((TextView) host.findViewById(R.id.aboutCompany)).getText().toString();
        assertTrue(about, about.contains("We sell daily goods through our members since 2015."));
    }

    @Test
    public void profileShowsTheMemberAndAnEditChangesIt() throws Exception {
        ActivityController<MemberReportLoadActivity> controller = host("jamal", "19");
        MemberReportLoadActivity host = controller.get();
        assertEquals("Profile", title(host));
        assertEquals("EFC Limited", ((TextView) host.findViewById(R.id.companyName)).getText().toString());
        List<String> rows = texts(host, R.id.profileRecycler);
        // The profile rows are matched by content, not by position.
        assertTrue(rows.toString(), rows.contains("Jamal Mia") && rows.contains("Narayanganj") && rows.contains("Starter Package"));

        host.findViewById(R.id.editProfile).performClick();
        ProfileEditActivity edit = start(ProfileEditActivity.class, shadowOf(host).getNextStartedActivity()).get();
        EditText name = edit.findViewById(R.id.et_Profile_Name);
        assertEquals("Jamal Mia", name.getText().toString());
        assertEquals("01711000004", ((EditText) edit.findViewById(R.id.et_Profile_PhoneNumber)).getText().toString());
        assertEquals("AB+", ((Spinner) edit.findViewById(R.id.spnr_Join_UserBloodGroup)).getSelectedItem());

        // a picked image is uploaded
        Uri picked = Uri.parse("content://com.ixdelin.efcltd2.test/picked.jpg");
        // The content URI is backed by a four-byte stream, which the size check below expects on
        // the server.
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        edit.findViewById(R.id.upload_image).performClick();
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        answered(() -> shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked)));
        assertEquals("Image uploaded", ShadowToast.getTextOfLatestToast());
        // The newest profile image row is checked, so earlier uploads for this member don't affect
        // the result.
        assertEquals(4L, ((Number) column("SELECT OCTET_LENGTH(data) FROM profile_images WHERE member_id = 1401 ORDER BY id DESC")).longValue());
        assertTrue(((String) column("SELECT image FROM members WHERE id = 1401")).startsWith("uploads/member_1401_"));

        name.setText("Jamal Uddin Mia");
        ((EditText) edit.findViewById(R.id.et_Profile_Address)).setText("Savar, Dhaka");
        answered(edit.findViewById(R.id.btn_profileSettings_UpdateInfo)::performClick);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("Jamal Uddin Mia", column("SELECT full_name FROM members WHERE id = 1401"));
        // The blood group is not edited, so this shows the update sends the spinner's current
        // value along with the changed fields.
        assertEquals("AB+", column("SELECT blood_group FROM members WHERE id = 1401"));

        // The host fetches the profile again on resume, so the edited name and address appear
        // without a restart.
        reload(controller);
        rows = texts(host, R.id.profileRecycler);
        assertTrue(rows.toString(), rows.contains("Jamal Uddin Mia") && rows.contains("Savar, Dhaka"));

        // leaving the screen before a reload's answer arrives: the answer is dropped
        controller.pause().resume();
        controller.pause().stop().destroy();
        TestServer.settle();
    }

    @Test
    public void workViewSubmitsAWorkAndTheCountAndListFollow() throws Exception {
        // Removing the member's works first makes the dashboard's count equal the number of ads,
        // since none are done.
        TestServer.get().update("DELETE FROM works WHERE member_id = 1401");
        MainActivity main = dashboard("jamal");
        long ads = ((Number) column("SELECT COUNT(*) FROM ads")).longValue();
        assertEquals(String.valueOf(ads), ((TextView) main.findViewById(R.id.msgCountTv)).getText().toString());
        TestServer.tapTile(main, R.id.dashBoardRecycler, "Work View");
        ActivityController<MemberReportLoadActivity> controller = start(MemberReportLoadActivity.class, shadowOf(main).getNextStartedActivity());
        MemberReportLoadActivity host = controller.get();
        assertEquals("Work View", title(host));
        assertTrue(texts(host, R.id.adListRecycler).contains("Bonus: 3.5"));

        tapRow(host.findViewById(R.id.adListRecycler), "Ads Title: Watch the new product");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("http://ads.example/product", opened.getStringExtra("url"));
        AdViewActivity ad = start(AdViewActivity.class, opened).get();
        assertEquals(View.GONE, ad.findViewById(R.id.adSubmit).getVisibility());
        // Advances the main looper six seconds before submitting, so anything the ad screen
        // scheduled on opening has run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        answered(ad.findViewById(R.id.adSubmit)::performClick);

        assertEquals("Submitted!", ShadowToast.getTextOfLatestToast());
        assertTrue(ad.isFinishing());
        // The work row stores the ad's bonus of 3.5 as the money earned.
        assertEquals("3.5", column("SELECT w.money FROM works w JOIN ads a ON a.id = w.ad_id "
                + "WHERE w.member_id = 1401 AND a.title = 'Watch the new product'"));
        reload(controller);
        List<String> rows = texts(host, R.id.adListRecycler);
        // After the submit the worked ad drops out of the list while the other stays.
        assertTrue(rows.toString(), rows.contains("Ads Title: Visit the shop") && !rows.contains("Ads Title: Watch the new product"));
        // A fresh dashboard is started so the count is fetched again; it is one lower than before.
        assertEquals(String.valueOf(ads - 1), ((TextView) dashboard("jamal").findViewById(R.id.msgCountTv)).getText().toString());
    }

    @Test
    public void myTeamShowsTheTeamTheMemberPopupAndASearchedMember() throws Exception {
        MemberReportLoadActivity host = host("rahim", "04").get();
        assertEquals("My Team", title(host));
        assertEquals("rahim", ((TextView) host.findViewById(R.id.mainUniUser)).getText().toString());
        RecyclerView strip = host.findViewById(R.id.uniTreeRecycler);
        assertTrue(texts(strip).containsAll(List.of("karim", "salma")));

        // salma carries B team points only: the carry and point rows show with both values
        tapRow(strip, "salma");
        // The popup is an AlertDialog whose fields are found through its window's decor view.
        View popup = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals("Name: Salma Begum", ((TextView) popup.findViewById(R.id.tv_popup_profile_Name)).getText().toString());
        assertEquals("Refer ID: rahim", ((TextView) popup.findViewById(R.id.tv_popup_profile_ReferID)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.lnr_popup_profile_CarryPoint).getVisibility());
        assertEquals("A Team: 0", ((TextView) popup.findViewById(R.id.tv_popup_profile_CarryPointTeamA)).getText().toString());
        assertEquals("B Team: 40", ((TextView) popup.findViewById(R.id.tv_popup_profile_CarryPointTeamB)).getText().toString());
        assertEquals("B Team: 90", ((TextView) popup.findViewById(R.id.tv_popup_profile_CurrentPointTeamB)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.lnr_popup_profile_CurrentPoint).getVisibility());
        popup.findViewById(R.id.lnr_popup_profile_Cancel).performClick();

        // karim's popup re-roots the tree on him
        tapRow(strip, "karim");
        popup = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        // Only the A team count is checked; this member has no carry points, so the carry row is
        // hidden.
        assertEquals("A Team Member: 1", ((TextView) popup.findViewById(R.id.tv_popup_profile_LeftMember)).getText().toString());
        assertEquals(View.GONE, popup.findViewById(R.id.lnr_popup_profile_CarryPoint).getVisibility());
        // The popup's tree button reloads the strip with this member as its root, so names from
        // the old root's other branch vanish.
        answered(popup.findViewById(R.id.lnr_popup_profile_UserTree)::performClick);
        assertEquals("karim", ((TextView) host.findViewById(R.id.mainUniUser)).getText().toString());
        assertTrue(texts(strip).contains("jamal") && !texts(strip).contains("salma"));

        // the search returns the picked member, whose tree is then shown
        host.findViewById(R.id.uniTreeSearch).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        // FUNDTYPE "1" is the extra this host passes to the member search.
        assertEquals("1", search.getStringExtra("FUNDTYPE"));
        SearchUserActivity searchUser = start(SearchUserActivity.class, search).get();
        answered(() -> ((SearchView) searchUser.findViewById(R.id.sv_searchUser)).setQuery("sal", true));
        RecyclerView found = searchUser.findViewById(R.id.rv_searchUser);
        assertTrue(texts(found).containsAll(List.of("User Name: salma", "Name: Salma Begum")));
        tapRow(found, "User Name: salma");
        assertEquals("1003", shadowOf(searchUser).getResultIntent().getStringExtra("id"));
        // Feeding the search result back to the host loads the picked member's tree.
        answered(() -> shadowOf(host).receiveResult(search, Activity.RESULT_OK, shadowOf(searchUser).getResultIntent()));
        assertEquals("salma", ((TextView) host.findViewById(R.id.mainUniUser)).getText().toString());
        assertFalse(texts(strip).contains("jamal"));

        // with jamal moved to karim's B team, karim's empty A team and his B team both show
        TestServer.get().update("UPDATE members SET placement_hand = '2' WHERE id = 1401");
        // The finally block puts placement_hand back to '1', so later tests see the seeded tree.
        try {
            // Loading the tree through the fragment directly re-roots it on the top member, as
            // after the earlier re-roots.
            answered(() -> ((UniTreeFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_ReportLoadContainer)).loadUniTree("1001"));
            tapRow(strip, "karim");
            popup = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
            assertEquals("A Team Member: 0", ((TextView) popup.findViewById(R.id.tv_popup_profile_LeftMember)).getText().toString());
            assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_popup_profile_LeftMember).getVisibility());
            assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_popup_profile_RightMember).getVisibility());
        } finally {
            TestServer.get().update("UPDATE members SET placement_hand = '1' WHERE id = 1401");
        }
    }

    @Test
    public void salesReportListsTheTeamsSalesAndARowReRootsIt() throws Exception {
        MemberReportLoadActivity host = host("rahim", "40").get();
        assertEquals("Sales Report", title(host));
        RecyclerView list = host.findViewById(R.id.rv_salesReport);
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("karim", "Karim Ahmed", "18000", "Rank: Executive",
                "Join: 2021-03-02", "Refer: rahim", "salma", "9500")));

        // Tapping a row reloads the report for that member's team, so the other branch disappears.
        tapRow(list, "karim");
        rows = texts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("jamal", "2500", "Rank: Member", "Refer: karim")));
        assertFalse(rows.contains("salma"));
    }

    @Test
    public void rankGalleryCountsTheRanksAndPagesTheirMembersToTheEnd() throws Exception {
        MemberReportLoadActivity host = host("rahim", "34").get();
        assertEquals("Rank Gallery", title(host));
        RecyclerView ranks = host.findViewById(R.id.rankRecycler);
        List<String> rows = texts(ranks);
        String executives = String.valueOf(column("SELECT COUNT(*) FROM members WHERE rank_name = 'Executive'"));
        // Each rank row gives three texts, number, name and member count, so the second rank is at
        // indexes 3 to 5 and the fourth at 9 to 11.
        assertEquals(List.of("2", "Executive", executives), rows.subList(3, 6));
        assertEquals(List.of("4", "Director", "0"), rows.subList(9, 12));

        tapRow(ranks, "Executive");
        RankDetailsActivity details = start(RankDetailsActivity.class, shadowOf(host).getNextStartedActivity()).get();
        assertEquals("Executive", details.getSupportActionBar().getTitle().toString());
        // binding the last row asks for the page past it
        List<String> shown = new ArrayList<>();
        // Binding the last row asks for the next page; there is none, so the screen shows its
        // limit toast.
        answered(() -> shown.addAll(texts(details, R.id.rankDetailsRecycler)));
        assertTrue(shown.toString(), shown.containsAll(List.of("1", "User Name: karim", "Karim Ahmed", "Date: 2021-03-02",
                "2", "User Name: salma")));
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRankPageMissedWithoutAConnectionIsAskedAgain() throws Exception {
        // Eleven extra members of one rank, ids 9001 to 9011, fill one ten-row page with one
        // member left for the next.
        for (int i = 1; i <= 11; i++) {
            TestServer.get().update("INSERT INTO members (id, user_name, password, category, full_name, rank_name) "
                    + "VALUES (?, ?, 'x', '1', ?, 'Director')", 9000 + i, "director" + i, "Director " + i);
        }
        try {
            TestServer.logIn("rahim");
            RankDetailsActivity details = start(RankDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    RankDetailsActivity.class).putExtra("rank", "Director")).get();
            RecyclerView list = details.findViewById(R.id.rankDetailsRecycler);
            RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            // Binds a fresh holder at the last position, as scrolling to the bottom would, which
            // asks for the next page.
            Runnable bottom = () -> rows.bindViewHolder(rows.createViewHolder(list, 0), rows.getItemCount() - 1);
            // The first page holds ten rows.
            assertEquals(10, rows.getItemCount());
            ConnectivityManager network = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = network.getActiveNetworkInfo();
            shadowOf(network).setActiveNetworkInfo(null);
            answered(bottom);   // the bottom is reached offline
            shadowOf(network).setActiveNetworkInfo(online);
            answered(bottom);   // and again online: the eleventh member comes
            // The offline attempt did not block the later one: the eleventh member arrives on the
            // second try.
            assertEquals(11, rows.getItemCount());
        } finally {
            // Deletes every member above id 9000, which covers all eleven inserted rows.
            TestServer.get().update("DELETE FROM members WHERE id > 9000");
        }
    }

    @Test
    public void noticeListsTheMembersNoticesAndAnErrorLeavesItEmpty() throws Exception {
        MemberReportLoadActivity host = host("rahim", "36").get();
        assertEquals("Notice", title(host));
        assertEquals(List.of("2024-03-08", "Your Manager rank award is ready to collect.",
                "2024-03-05", "The yearly meeting is on 20 March at the Tongi office."), texts(host, R.id.rv_noticeList));

        // a refused session (the password changed since) answers error 1
        new AppSessionManager(RuntimeEnvironment.getApplication()).createLoginSession("1002", "http://member-portal.example/",
                "karim", "old-password", "1", "Karim Ahmed", "", "1", "logo.png");
        MemberReportLoadActivity refused = start(MemberReportLoadActivity.class, host.getIntent()).get();
        // The refused answer leaves the list empty rather than showing old notices.
        assertEquals(0, ((RecyclerView) refused.findViewById(R.id.rv_noticeList)).getAdapter().getItemCount());
    }

    @Test
    public void helpLineListsTheStaffAndFiltersByName() throws Exception {
        MemberReportLoadActivity host = host("karim", "17").get();
        assertEquals("Help Line", title(host));
        List<String> rows = texts(host, R.id.rv_helpLine);
        // Each staff row shows its number, name and role as three texts.
        assertTrue(rows.toString(), rows.containsAll(List.of("1", "Arif Hasan", "Admin", "3", "Mizanur Rahman", "Field Officer")));

        RecyclerView list = host.findViewById(R.id.rv_helpLine);
        // on a phone performFiltering runs on the filter thread (here it runs inline), so it leaves the shown list alone
        int all = list.getAdapter().getItemCount();
        // performFiltering is protected, so it is called through reflection; the count stays the
        // same because this call only works out the matches.
        ReflectionHelpers.callInstanceMethod(((Filterable) list.getAdapter()).getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "shi"));
        assertEquals(all, list.getAdapter().getItemCount());
        ((EditText) host.findViewById(R.id.et_helpLine_Search)).setText("shi");
        // Typing starts the adapter's filter; the loop polls up to 100 times, 20 ms apart, idling
        // the main looper so the filtered list can be published.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("2", "Shirin Akter", "Accounts"), texts(list));
    }

    @Test
    public void renewFromTheRegisterDialogMovesTheMembersProduct() throws Exception {
        // Resets the member to the starter product so the renew below really changes it.
        TestServer.get().update("UPDATE members SET product = 'Starter Package' WHERE id = 1401");
        MainActivity main = dashboard("jamal");
        TestServer.tapTile(main, R.id.dashBoardRecycler, "Register");
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        choose.findViewById(R.id.lnr_Renewusers2).performClick();
        MemberReportLoadActivity host = start(MemberReportLoadActivity.class, shadowOf(main).getNextStartedActivity()).get();
        assertEquals("Renew", title(host));

        Spinner products = host.findViewById(R.id.spnrMigrateProductList);
        // The spinner holds four entries, with the wanted product at position 3.
        assertEquals(4, products.getCount());
        assertEquals("Gold Package", products.getItemAtPosition(3));
        products.setSelection(3);
        answered(host.findViewById(R.id.migrateBtn)::performClick);
        assertEquals("Renewed to Gold Package", ShadowToast.getTextOfLatestToast());
        assertEquals("Gold Package", column("SELECT product FROM members WHERE id = 1401"));
        // After a successful renew the spinner goes back to position 0.
        assertEquals(0, products.getSelectedItemPosition());

        // renewing onto the product held is refused
        products.setSelection(3);
        answered(host.findViewById(R.id.migrateBtn)::performClick);
        assertEquals("You are already on Gold Package", ShadowToast.getTextOfLatestToast());
        // The refused renew added no second migration row for the same product.
        assertEquals(1, ((Number) column("SELECT COUNT(*) FROM migrations WHERE member_id = 1401 AND new_product = 'Gold Package'")).intValue());

        // coming back to the screen rebuilds its view: the products are listed once
        TestServer.rebuildView(host.getSupportFragmentManager().findFragmentById(R.id.fl_ReportLoadContainer));
        assertEquals(4, ((Spinner) host.findViewById(R.id.spnrMigrateProductList)).getCount());
    }

    @Test
    public void aTreeOutsideTheTeamIsRefusedAndAnUnknownFrgidLeavesTheHostEmpty() throws Exception {
        MemberReportLoadActivity host = host("karim", "04").get();
        UniTreeFragment tree = (UniTreeFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_ReportLoadContainer);
        // The member's own tree screen asks for a member outside their team and is refused, so the
        // root stays unchanged.
        answered(() -> tree.loadUniTree("1001"));
        assertEquals("This member is not in your team", ShadowToast.getTextOfLatestToast());
        assertEquals("karim", ((TextView) host.findViewById(R.id.mainUniUser)).getText().toString());

        MemberReportLoadActivity empty = host("karim", "01").get();
        // FRGID "01" selects no report screen in the host, so its container holds no fragment.
        assertNull(empty.getSupportFragmentManager().findFragmentById(R.id.fl_ReportLoadContainer));
    }
}
