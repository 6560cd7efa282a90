/*
 * Drives the login and dashboard screens under Robolectric against the shared TestServer database,
 * then checks what the screens start, show, speak and store. setUp clears every member's
 * server_status before each test, so maintenance mode applies only where a test sets it again. The
 * login helper fills the form and clicks, while the dashboard helper logs in through TestServer
 * and starts MainActivity. Both helpers call TestServer.settle after acting, so the server's
 * replies reach the views before any assertion. Results are read from started intents, toasts,
 * shown dialogs, the text-to-speech shadow and AppSessionManager.
 */
package com.ixdelin.efcltd2;

import android.app.AlertDialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelin.efcltd2.activity.LoginActivity;
import com.ixdelin.efcltd2.activity.MainActivity;
import com.ixdelin.efcltd2.activity.UnderDevelopmentActivity;
import com.ixdelin.efcltd2.store.AppSessionManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginDashboardTest {

    private AppSessionManager session;

    @Before
    public void setUp() throws Exception {
        // The database is shared across tests, and the maintenance test sets this flag for one
        // member, so every test starts from '0'.
        TestServer.get().update("UPDATE members SET server_status = '0'");
        // Registers Picasso's provider, which supplies the context Picasso needs when the screens
        // load images under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Built on the application context, so tests can read back the session the login screen
        // stored there.
        session = new AppSessionManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Types both fields and clicks login; the settle afterwards lets the server's reply produce
     * the toast, the started intent or the stored session that callers assert on.
     */
    private LoginActivity logInAs(String userName, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_Login_UserName)).setText(userName);
        ((EditText) login.findViewById(R.id.et_Login_Password)).setText(password);
        login.findViewById(R.id.btn_Login).performClick();
        TestServer.settle();
        return login;
    }

    /**
     * Skips the login form by logging in through TestServer, then settles so the dashboard's
     * requests for header, count, notice and blood requests are answered.
     */
    private MainActivity dashboard(String userName) throws Exception {
        TestServer.logIn(userName);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
        return main;
    }

    @Test
    public void logInStoresTheSessionAndOpensTheDashboard() {
        LoginActivity login = logInAs("rahim", "secret1");

        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call
        // returns a later one or null.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, String> user = session.getUserDetails();
        assertEquals("1001", user.get("userid"));
        assertEquals("Rahim Uddin", user.get("userFullName"));
        // Only the trailing slash is checked, so the test does not depend on the server address
        // stored in the session.
        assertTrue(user.get("baseURL").endsWith("/"));

        // a stored session goes straight on
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        // A login screen created while the session exists forwards to MainActivity on creation,
        // with no input.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersReportAndStays() {
        LoginActivity login = logInAs("rahim", "wrong");

        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        // Null means nothing was started, so the failed login leaves the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void dashboardShowsHeaderWorkCountNoticeAndBloodRequests() throws Exception {
        // Marks the bn-IN locale as available in the text-to-speech shadow before the dashboard
        // creates its engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("bn", "IN"));
        MainActivity main = dashboard("rahim");

        assertEquals("Rahim Uddin", ((TextView) main.findViewById(R.id.user_fullname)).getText().toString());
        assertEquals("rahim", ((TextView) main.findViewById(R.id.user_username)).getText().toString());
        // The expected count is the number of ads that member 1001 has no works row for; the badge
        // must show exactly this figure.
        Number ads = (Number) TestServer.get().row("SELECT COUNT(*) AS n FROM ads WHERE id NOT IN "
                + "(SELECT ad_id FROM works WHERE member_id = 1001)").get("n");
        assertEquals(String.valueOf(ads), ((TextView) main.findViewById(R.id.msgCountTv)).getText().toString());

        // the special notice, shown over the blood-request list
        boolean notice = false;
        boolean blood = false;
        // The notice and the blood-request list can sit in different dialogs, so every shown
        // dialog is scanned and each flag is OR-ed. The null checks skip dialogs that lack the
        // view.
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            android.view.View view = dialog.getWindow().getDecorView();
            notice |= view.findViewById(R.id.tv_popupSpecialNotice_Title) != null
                    && "Office closed".contentEquals(((TextView) view.findViewById(R.id.tv_popupSpecialNotice_Title)).getText());
            blood |= view.findViewById(R.id.rv_bloodRequestList) != null;
        }
        assertTrue(notice);
        assertTrue(blood);

        // the welcome speech handed to text-to-speech
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The welcome line is spoken from the engine's init listener, so the test fires SUCCESS
        // itself before reading the spoken text.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Welcome back, Rahim.", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void trackNowTileOnlyForCategoryTypeTwo() throws Exception {
        MainActivity rahim = dashboard("rahim");
        // tapTile finds the tile by its label and clicks it; the started intent carries FRGID
        // "35".
        TestServer.tapTile(rahim, R.id.dashBoardRecycler, "Track Now");
        assertEquals("35", shadowOf(rahim).getNextStartedActivity().getStringExtra("FRGID"));

        MainActivity karim = dashboard("karim");
        // tapTile raises AssertionError when no tile has the label. If it returns, the
        // IllegalStateException is not caught and the test fails.
        try {
            TestServer.tapTile(karim, R.id.dashBoardRecycler, "Track Now");
            throw new IllegalStateException("karim sees Track Now");
        } catch (AssertionError expected) {
            // no such tile
        }
    }

    @Test
    public void maintenanceOpensTheUnderDevelopmentScreen() throws Exception {
        // Applied after setUp's reset, so only this one member is in maintenance.
        TestServer.get().update("UPDATE members SET server_status = '1' WHERE user_name = 'karim'");
        MainActivity main = dashboard("karim");

        // The dashboard finishes itself and forwards to the under-development screen instead of
        // staying open.
        assertTrue(main.isFinishing());
        assertEquals(UnderDevelopmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkTilesHandTheirUrlsToTheSystem() throws Exception {
        MainActivity main = dashboard("karim");

        TestServer.tapTile(main, R.id.dashBoardRecycler, "Facebook");
        // Each link tile starts a view intent whose data string is the tile's URL.
        assertEquals(MainActivity.FACEBOOK_URL, shadowOf(main).getNextStartedActivity().getDataString());

        TestServer.tapTile(main, R.id.dashBoardRecycler, "YouTube");
        Intent youtube = shadowOf(main).getNextStartedActivity();
        // The video tile also pins the intent to that app's package, so the link opens there.
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals("https://www.youtube.com/channel/UC0000000000000000000000", youtube.getDataString());

        TestServer.tapTile(main, R.id.dashBoardRecycler, "Update App");
        assertEquals("market://details?id=com.ixdelin.efcltd2", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() throws Exception {
        MainActivity main = dashboard("karim");

        // logOut is called directly as a click handler with a null view. It opens a dialog, and
        // clicking its lnr_ExistingUser row confirms the logout.
        main.logOut(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.lnr_ExistingUser).performClick();

        assertFalse(session.isLoggedIn());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
