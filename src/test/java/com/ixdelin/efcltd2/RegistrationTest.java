/*
 * Exercises the Register flow end to end under Robolectric against the stub server reached through
 * TestServer. The dashboard's Register tile opens a dialog whose options start the report host,
 * the member form, or a search whose pick reopens the form for an existing member. setUp records
 * the highest member id before each test, and tearDown deletes the member and profile-image rows
 * above it, so rows a test creates are removed. Helpers type into fields, select spinner items,
 * lay out the window and poll the server through await until an answer shows. The form must be
 * filled in the order fillTheRest uses, because each spinner pick loads the list below it.
 */
package com.ixdelin.efcltd2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.activity.LoginActivity;
import com.ixdelin.efcltd2.activity.MainActivity;
import com.ixdelin.efcltd2.activity.MemberFormLoadActivity;
import com.ixdelin.efcltd2.activity.MemberReportLoadActivity;
import com.ixdelin.efcltd2.activity.SearchActivity;
import com.ixdelin.efcltd2.model.UniTreeListModel;
import com.ixdelin.efcltd2.model.UniTreeModel;
import com.ixdelin.efcltd2.store.AppSessionManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Register tile: a new member, an existing member picked through the search, and the form's refusals. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Dashboard started fresh in setUp, logged in as the referring member; every test opens the
     * Register dialog from it.
     */
    private MainActivity main;
    /**
     * Highest member id before the test. Later rows are deleted in tearDown, and the next new
     * member is expected to get lastId + 1.
     */
    private int lastId;

    @Before
    public void setUp() throws Exception {
        // Registers Picasso's provider, which is otherwise not created under Robolectric, so image
        // loading in the activities can start.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // MAX(id) is read as a Number because the driver's type is not fixed here; an empty
        // members table would give null and fail here, so the fixture needs at least one member.
        lastId = ((Number) TestServer.get().row("SELECT MAX(id) AS n FROM members").get("n")).intValue();
        TestServer.logIn("rahim");
        // The dashboard asks the server for data on start, so the test settles before it taps any
        // tile.
        main = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
    }

    @After
    public void tearDown() throws Exception {
        // Images are deleted before their members, so no image row is left pointing at a deleted
        // member.
        TestServer.get().update("DELETE FROM profile_images WHERE member_id > ?", lastId);
        TestServer.get().update("DELETE FROM members WHERE id > ?", lastId);
    }

    @Test
    public void newMemberRegisteredWithACameraPhotoLogsInAndJoinsTheReferrersTree() throws Exception {
        // The renew option is checked first, then the same dialog is reopened for a new user; both
        // intents come from the same dashboard in turn.
        chooseUserType(R.id.lnr_Renewusers2);
        Intent renew = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberReportLoadActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("41", renew.getStringExtra("FRGID"));

        chooseUserType(R.id.lnr_newusers);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("0", next.getStringExtra("USERTYPE"));
        assertEquals("0", next.getStringExtra("USERID"));
        // left before the form's fields arrive (the server is held till then): their answer finds no screen
        synchronized (TestServer.get()) {
            Robolectric.buildActivity(MemberFormLoadActivity.class, next).setup().pause().stop().destroy();
        }
        TestServer.settle();
        // A second form is opened on the same intent and used for the rest of the test.
        MemberFormLoadActivity form = open(next);
        // Position 1 is the first real agent, because position 0 is taken by whatever the spinner
        // shows before a pick.
        assertEquals("Mirpur, Dhaka", ((Spinner) form.findViewById(R.id.spnr_Join_Agent)).getItemAtPosition(1));

        // a camera photo
        form.findViewById(R.id.chose_image).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lnr_ChoseLoaction_Camera).performClick();
        // The camera is started for a result, so the test takes the intent from the
        // started-for-result queue and answers it with a 40 by 30 bitmap in the "data" extra.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));

        type(form, R.id.et_Join_UserEmail, "nasima@mail.example");
        type(form, R.id.et_Join_UserFullName, "Nasima Khatun");
        type(form, R.id.et_Join_UserPhoneNumber, "01711000077");
        select(form, R.id.spnr_Join_userGender, 2);
        fillTheRest(form, "nasima", "rahim", "karim");
        acceptTerms(form);
        // The toast carries the next id: with lastId 1403 the expected text ends "(ID 1404)",
        // which assumes the server numbers new members consecutively.
        submit(form, "Registration successful: nasima (ID " + (lastId + 1) + ")");

        Map<String, Object> m = TestServer.get().row("SELECT * FROM members WHERE user_name = 'nasima'");
        assertTrue(form.isFinishing());
        assertEquals("Nasima Khatun", m.get("full_name"));
        assertEquals("Female", m.get("gender"));
        // The referrer, placement and registering member ids are the stub server's ids for the
        // names typed and the logged-in member.
        assertEquals(1001, m.get("refer_id"));
        assertEquals(1002, m.get("placement_id"));
        assertEquals("2", m.get("placement_hand"));
        assertEquals("Starter Package", m.get("product"));
        assertEquals(1002, m.get("agent_id"));
        assertEquals("1000", m.get("thana_id"));
        assertEquals("10000", m.get("union_id"));
        assertEquals(1001, m.get("registered_by"));
        // The stored image path is built from the new row's own id, so the test reads it back from
        // the same row.
        assertEquals("uploads/member_" + m.get("id") + ".jpg", m.get("image"));
        assertNotNull(TestServer.get().row("SELECT id FROM profile_images WHERE member_id = ?", m.get("id")));

        // the new member logs in with the password given
        new AppSessionManager(RuntimeEnvironment.getApplication()).logoutUser();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_Login_UserName, "nasima");
        type(login, R.id.et_Login_Password, "pass77");
        login.findViewById(R.id.btn_Login).performClick();
        // Login is asynchronous; the session flag is set only after the server's answer is
        // handled.
        await(() -> new AppSessionManager(login).isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The session's user id must be the id the server gave the new row, read back as a string.
        assertEquals(String.valueOf(m.get("id")), new AppSessionManager(login).getUserDetails().get("userid"));

        // and sits in the referrer's tree
        UniTreeModel tree = ApiUtils.getApiService("http://portal.example/").getUniTree("1001", "1001").execute().body();
        boolean found = false;
        for (UniTreeListModel row : tree.getTree()) {
            // The flag is ORed over every row, so any row with the new user name makes the check
            // pass.
            found |= row.getUser().equals("nasima");
        }
        assertTrue(found);
    }

    @Test
    public void existingMemberPickedThroughTheSearchGetsANewId() throws Exception {
        chooseUserType(R.id.lnr_ExistingUser);
        // Existing members are picked through a search started for a result, not through a plain
        // start.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(100, pick.getIntExtra("backResult", 0));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, pick).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("salma", true);
        RecyclerView list = search.findViewById(R.id.search_list_recyclerview);
        // The adapter fills only after the search request is answered, so the test polls; layOut
        // then attaches the row views.
        await(() -> list.getAdapter().getItemCount() > 0);
        layOut(search);
        assertEquals(1, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns only attached holders, which exist only after
        // the layout pass above.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Name: Salma Begum", ((TextView) row.findViewById(R.id.search_user_name)).getText().toString());
        row.performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("1003", picked.getStringExtra("id"));

        // Handing the search's result intent back to the dashboard makes it start the form with
        // USERTYPE 1.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("USERTYPE"));
        MemberFormLoadActivity form = open(next);
        // the person's details are known: only the new id's fields show
        assertEquals(View.GONE, form.findViewById(R.id.fl_Join_UserFullName).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.lnr_userImageSection).getVisibility());
        // The referrer and placement here are the picked member, so refer_id below equals that
        // member's id.
        fillTheRest(form, "salma2", "salma", "salma");
        acceptTerms(form);
        submit(form, "Registration successful: salma2 (ID " + (lastId + 1) + ")");

        Map<String, Object> m = TestServer.get().row("SELECT * FROM members WHERE user_name = 'salma2'");
        assertTrue(form.isFinishing());
        assertEquals("Salma Begum", m.get("full_name"));
        assertEquals("01711000003", m.get("mobile"));
        assertEquals("Female", m.get("gender"));
        // person_id ties the new id to the existing person, whose name, mobile and gender are
        // copied from that row.
        assertEquals(1003, m.get("person_id"));
        assertEquals(1003, m.get("refer_id"));
        assertEquals("1", m.get("placement_hand"));
    }

    @Test
    public void takenUserNameAndUnknownReferrerAreRefused() throws Exception {
        MemberFormLoadActivity form = newMemberForm();
        type(form, R.id.et_Join_User, "karim");
        // The suggestion reads "..." while the check is pending, so the wait ends on any answer
        // and the next line checks which one.
        await(() -> !text(form, R.id.tv_Join_UserSuggest).equals("..."));
        assertEquals("try another", text(form, R.id.tv_Join_UserSuggest));
        type(form, R.id.et_Join_RefferalID, "nobody");
        await(() -> !text(form, R.id.tv_Join_RefferalIDSuggest).equals("..."));
        assertEquals("try another", text(form, R.id.tv_Join_RefferalIDSuggest));

        // a gallery pick whose file cannot be found leaves no photo to send
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.chose_image).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lnr_ChoseLoaction_Gallery).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://gallery.example/images/7");
        // The cursor returns column 0 for any name, a first row, and null for every string, so the
        // app looks up the picked image and gets a null file path.
        shadowOf(form.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return null;
            }

            @Override
            public void close() {
            }
        });
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        type(form, R.id.et_Join_UserEmail, "rubel@mail.example");
        type(form, R.id.et_Join_UserFullName, "Rubel Hossain");
        type(form, R.id.et_Join_UserPhoneNumber, "01711000088");
        select(form, R.id.spnr_Join_userGender, 1);
        fillTheRest(form, "rubel", "salma", "salma");
        acceptTerms(form);
        // the name was free when checked, and is taken before the form is sent
        TestServer.get().update("INSERT INTO members (id, user_name, password, category, full_name) "
                + "VALUES (?, 'rubel', 'x', '1', 'Another Rubel')", lastId + 50);
        submit(form, "The user name rubel is already taken");

        assertFalse(form.isFinishing());
        // The count of 1 is the row inserted above, proving the refused form added no second one.
        assertEquals(1L, ((Number) TestServer.get().row("SELECT COUNT(*) AS n FROM members WHERE user_name = 'rubel'").get("n")).longValue());
    }

    @Test
    public void aFormOpenedOfflineSaysSoAndIsNotSent() throws Exception {
        // A null active network is what the app reads as offline when the form opens.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        chooseUserType(R.id.lnr_newusers);
        MemberFormLoadActivity form = Robolectric.buildActivity(MemberFormLoadActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestServer.settle();
        // The message is shown in a Material snackbar, whose text view id comes from the Material
        // library.
        assertEquals("(*_*) Internet connection problem!", text(form, com.google.android.material.R.id.snackbar_text));
        form.findViewById(R.id.btn_Join_Submit).performClick();
        // The form's fields never arrived, so submit stops at the loaded check before any other
        // validation.
        assertEquals("Form fields not loaded!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void untickedTermsStopTheForm() throws Exception {
        MemberFormLoadActivity form = newMemberForm();
        type(form, R.id.et_Join_UserEmail, "lima@mail.example");
        type(form, R.id.et_Join_UserFullName, "Lima Akter");
        type(form, R.id.et_Join_UserPhoneNumber, "01711000099");
        select(form, R.id.spnr_Join_userGender, 2);
        fillTheRest(form, "lima", "rahim", "salma");
        // Opening the terms dialog and pressing Cancel leaves the terms unaccepted even though
        // every other field is valid.
        form.findViewById(R.id.txt_TermsAndCondition_Popup).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_join_termsAndConCancel).performClick();
        submit(form, "Please accept Terms of Service and Privacy and Policy");

        assertFalse(form.isFinishing());
        // row returns null when nothing matches, proving nothing was saved.
        assertNull(TestServer.get().row("SELECT id FROM members WHERE user_name = 'lima'"));
    }

    @Test
    public void aRecreatedFormKeepsWhatWasTyped() throws Exception {
        chooseUserType(R.id.lnr_newusers);
        ActivityController<MemberFormLoadActivity> form = Robolectric.buildActivity(MemberFormLoadActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TestServer.settle();
        type(form.get(), R.id.et_Join_UserFullName, "Lima Akter");
        // recreate tears the activity down and builds a new one, so form.get() afterwards returns
        // the new instance.
        form.recreate();   // the device is rotated
        TestServer.settle();
        assertEquals("Lima Akter", text(form.get(), R.id.et_Join_UserFullName));
        // A single back-stack entry shows the recreated form restored its fragment rather than
        // adding a second one.
        assertEquals(1, form.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Taps Register on the dashboard and picks an option of its dialog. */
    private void chooseUserType(int option) {
        // tapTile finds the dashboard tile by its label text and clicks it, which shows the
        // user-type dialog.
        TestServer.tapTile(main, R.id.dashBoardRecycler, "Register");
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(option).performClick();
    }

    /**
     * Shortcut for the new-user form: USERTYPE 0, opened and loaded through open.
     */
    private MemberFormLoadActivity newMemberForm() {
        chooseUserType(R.id.lnr_newusers);
        return open(shadowOf(main).getNextStartedActivity());
    }

    private static MemberFormLoadActivity open(Intent intent) {
        // Both user types open the same activity with FRGID "01"; only the USERTYPE extra differs.
        assertEquals(MemberFormLoadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("01", intent.getStringExtra("FRGID"));
        MemberFormLoadActivity form = Robolectric.buildActivity(MemberFormLoadActivity.class, intent).setup().get();
        // join_form.php fills the agents, then the countries load
        await(() -> ((Spinner) form.findViewById(R.id.spnr_Join_Country)).getAdapter() != null);
        // A Spinner reports a new selection to its listener during layout, so windows are laid out
        // before picks are made.
        layOut(form);
        TestServer.settle();
        return form;
    }

    /** The fields every registration type shows: user name, agent, address, referrer, product, placement, password. */
    private static void fillTheRest(Activity form, String user, String referrer, String placement) {
        type(form, R.id.et_Join_User, user);
        await(() -> !text(form, R.id.tv_Join_UserSuggest).equals("..."));
        assertEquals("OK", text(form, R.id.tv_Join_UserSuggest));
        select(form, R.id.spnr_Join_Agent, 1);
        // each pick loads the next level's list
        int[] levels = {R.id.spnr_Join_Country, R.id.spnr_Join_Division, R.id.spnr_Join_District, R.id.spnr_Join_Thana, R.id.spnr_Join_Union};
        for (int i = 0; i < 4; i++) {
            Spinner below = form.findViewById(levels[i + 1]);
            select(form, levels[i], 1);
            await(() -> below.getAdapter() != null);
            layOut(form);
        }
        select(form, R.id.spnr_Join_Union, 1);
        type(form, R.id.et_Join_RefferalID, referrer);
        await(() -> !text(form, R.id.tv_Join_RefferalIDSuggest).equals("..."));
        assertEquals("OK", text(form, R.id.tv_Join_RefferalIDSuggest));
        select(form, R.id.spnr_Join_ProductList, 1);
        type(form, R.id.et_Join_PlacementUserID, placement);
        await(() -> !text(form, R.id.tv_Join_PlacementUserSuggest).equals("..."));
        assertEquals("OK", text(form, R.id.tv_Join_PlacementUserSuggest));
        // Position 1 of the placement hand spinner is saved as placement_hand "1" for the
        // existing-member case, while the new member's row reads "2".
        select(form, R.id.spnr_Join_PlacementHand, 1);
        // Both password fields get the same value, which the first test then uses to log in.
        type(form, R.id.et_Join_UserPassword, "pass77");
        type(form, R.id.et_Join_RePassword, "pass77");
    }

    /** Sends the form and settles until the answer's toast is shown. */
    private static void submit(Activity form, String toast) {
        form.findViewById(R.id.btn_Join_Submit).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Settles until the condition holds: an answer the app asked for has arrived. */
    private static void await(java.util.function.BooleanSupplier condition) {
        // Polls up to 500 times, 20 ms apart, about ten seconds in all, settling the server each
        // round; the assert after the loop reports a timeout as a failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; later sleeps then throw at once, so the loop runs
                // out its rounds quickly instead of hanging.
                Thread.currentThread().interrupt();
            }
            TestServer.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void acceptTerms(Activity form) {
        form.findViewById(R.id.txt_TermsAndCondition_Popup).performClick();
        // The Accept button in the terms dialog sets the form's acceptance, which submit checks.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_join_termsAndConAccept).performClick();
    }

    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exact 1080 by 1920 specs give the window a phone-sized box, so lists and spinners create
        // their child views.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Selecting, laying out and then settling makes the selection listener run and any request it
     * sends get answered before the caller continues.
     */
    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        layOut(activity);
        TestServer.settle();
    }

    /**
     * Reads a TextView's current text; EditText is a TextView, so typed fields are read the same
     * way.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
