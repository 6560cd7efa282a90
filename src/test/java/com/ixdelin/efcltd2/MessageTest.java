/*
 * Tests mail end to end: composing from a member's details screen, the inbox and outbox lists
 * hosted by the load activities, opening a mail, and the compose screen's refusals. Each test logs
 * in through TestServer and builds every next screen from the intent the previous one started. It
 * settles after each action, so server replies reach the views before they are checked. Mails are
 * checked on screen through rows and in the mails table through count and row queries.
 */
package com.ixdelin.efcltd2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.ixdelin.efcltd2.activity.ComposeMailActivity;
import com.ixdelin.efcltd2.activity.MainActivity;
import com.ixdelin.efcltd2.activity.MemberFormLoadActivity;
import com.ixdelin.efcltd2.activity.MemberReportLoadActivity;
import com.ixdelin.efcltd2.activity.SearchDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: the Message tile, the inbox and outbox, reading a mail and sending one. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        // Makes sure the shared TestServer is in place before any screen sends a request.
        TestServer.get();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @Test
    public void mailSentFromDetailsIsReadInReceiversInbox() throws Exception {
        TestServer.logIn("karim");
        // The extras a details screen receives: the calling screen's name, plus the receiver's id,
        // name and mobile.
        Intent details = new Intent().putExtra("PNAME", "MainActivity")
                .putExtra("UID", "1003").putExtra("UNAME", "Salma Begum").putExtra("UMOBILE", "01711000003");
        SearchDetailsActivity detailsScreen = Robolectric.buildActivity(SearchDetailsActivity.class, details).setup().get();
        // The floating button starts the compose screen; that started intent is what the next line
        // builds from.
        detailsScreen.findViewById(R.id.fab).performClick();
        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class,
                shadowOf(detailsScreen).getNextStartedActivity()).setup().get();
        // The header is built from the receiver's name and id extras.
        assertEquals("To: Salma Begum (ID: 1003)", text(compose, R.id.txt_composeMailTo));
        ((EditText) compose.findViewById(R.id.et_composeMailSubject)).setText("Stock arrived");
        ((EditText) compose.findViewById(R.id.et_composeMailMessage)).setText("The new stock is at the Dhaka office.");
        compose.findViewById(R.id.btn_composeMailSend).performClick();
        TestServer.settle();
        assertEquals("Mail sent", ShadowToast.getTextOfLatestToast());
        assertTrue(compose.isFinishing());
        Map<String, Object> mail = TestServer.get().row("SELECT * FROM mails WHERE subject = 'Stock arrived'");
        // The sender is the member logged in above (1002), and the receiver is the id passed in
        // the details extras.
        assertEquals(1002, mail.get("sender_id"));
        assertEquals(1003, mail.get("receiver_id"));

        // Salma opens the dashboard's Message tile: the mail is first in her inbox, and opens.
        TestServer.logIn("salma");
        // Logging in again switches the session to the receiver, who now opens her own dashboard.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.settle();
        TestServer.tapTile(main, R.id.dashBoardRecycler, "Message");
        Intent tile = shadowOf(main).getNextStartedActivity();
        // The Message tile opens FRGID 37, hosted by MemberReportLoadActivity, which holds the
        // mail list.
        assertEquals("37", tile.getStringExtra("FRGID"));
        Activity host = Robolectric.buildActivity(MemberReportLoadActivity.class, tile).setup().get();
        // The list is found before settling; the settle then fills it from the server.
        RecyclerView list = host.findViewById(R.id.rv_mailList);
        TestServer.settle();
        // The row shows the date to the minute, which is the first 16 characters of the stored
        // created value.
        assertEquals("Karim Ahmed|Stock arrived|" + mail.get("created").toString().substring(0, 16),
                rows(list).get(0));
        // Clicking a row loads the whole mail and shows it in a MaterialDialog titled with the
        // subject.
        list.getChildAt(0).performClick();
        TestServer.settle();
        MaterialDialog shown = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Stock arrived", shown.getTitleView().getText().toString());
        // endsWith is used because the content view shows more text ahead of the message body.
        assertTrue(shown.getContentView().getText().toString().endsWith("The new stock is at the Dhaka office."));
    }

    @Test
    public void outboxFromTheDashboardLink() throws Exception {
        TestServer.logIn("rahim");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.settle();
        // This dashboard link starts FRGID 32, hosted by MemberFormLoadActivity, which shows the
        // mail boxes.
        main.findViewById(R.id.tv_bloodReq).performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals("32", form.getStringExtra("FRGID"));
        Activity host = Robolectric.buildActivity(MemberFormLoadActivity.class, form).setup().get();
        RecyclerView list = host.findViewById(R.id.rv_mailList);
        TestServer.settle();
        // The first tab holds exactly one mail.
        assertEquals("[Karim Ahmed|Meeting on Sunday|2024-03-01 10:15]", rows(list).toString());

        TabLayout tabs = host.findViewById(R.id.tab_mailBox);
        // Clears the toasts recorded so far before the tab switch.
        ShadowToast.reset();
        // Selecting the second tab reloads the list with that box's mails.
        tabs.getTabAt(1).select();
        // binding the last row asks for the next page, which the server answers past the end
        TestServer.settle();
        // Even after the past-the-end page request, the list holds one row with no duplicate.
        assertEquals("[Salma Begum|Your order|2024-03-02 16:40]", rows(list).toString());
    }

    @Test
    public void emptySubjectAndUnknownReceiverAreRefused() throws Exception {
        TestServer.logIn("rahim");
        // Baseline mail count; both refused sends must leave it unchanged.
        long before = count();
        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class, new Intent()
                .putExtra("ACTIONIDENTY", "search_result").putExtra("RECEIVERID", "1002")
                .putExtra("SENDERNAME", "Karim Ahmed")).setup().get();
        EditText subject = compose.findViewById(R.id.et_composeMailSubject);
        ((EditText) compose.findViewById(R.id.et_composeMailMessage)).setText("Hello");
        // A subject of spaces counts as empty, so the check must trim before testing for
        // emptiness.
        subject.setText("   ");
        compose.findViewById(R.id.btn_composeMailSend).performClick();
        TestServer.settle();
        // The refusal is an error on the subject field, not a toast. String.valueOf turns a
        // missing error into "null", so the assertion fails plainly.
        assertEquals("Enter a subject!", String.valueOf(subject.getError()));
        assertEquals(before, count());

        // Receiver 9999 has no member row; the screen sends the mail and the server refuses it.
        ComposeMailActivity toNobody = Robolectric.buildActivity(ComposeMailActivity.class, new Intent()
                .putExtra("RECEIVERID", "9999").putExtra("SENDERNAME", "Nobody")).setup().get();
        ((EditText) toNobody.findViewById(R.id.et_composeMailSubject)).setText("Hi");
        ((EditText) toNobody.findViewById(R.id.et_composeMailMessage)).setText("Hello");
        toNobody.findViewById(R.id.btn_composeMailSend).performClick();
        TestServer.settle();
        assertEquals("Error! No such receiver", ShadowToast.getTextOfLatestToast());
        // The compose screen stays open after the server's refusal, so the text is not lost.
        assertFalse(toNobody.isFinishing());
        assertEquals(before, count());
    }


    /**
     * Total rows in mails, read as a long so it compares with the baseline.
     */
    private static long count() throws Exception {
        return ((Number) TestServer.get().row("SELECT COUNT(*) AS n FROM mails").get("n")).longValue();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown rows as "name|subject|date". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Walks the RecyclerView's attached children, so only rows that have been laid out are
        // listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txt_rowMailName)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.txt_rowMailSubject)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.txt_rowMailDate)).getText());
        }
        return rows;
    }
}
