/*
 * Taps list rows of MeetingSchedulesActivity on three pages and checks the result. A meeting row
 * starts FeedbackActivity with the slot's extras, and a highlight row starts HighlightsActivity
 * with its id and title. A notification row swaps the list in place for one sender's messages.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

public class RowClickTest extends AppHarness {

    private MeetingSchedulesActivity open(String page) {
        // Every test opens a fresh activity as fund rep U-3, with id_user "3" and no company, on
        // the page under test.
        session("id_user", "3", "uuqid", "U-3", "id_event", "1", "euqid", "EV-1", "id_comp", "0", "id_frep", "1", "pageName", page);
        return start(MeetingSchedulesActivity.class, new Intent());
    }

    @Test
    public void aMeetingRowOpensItsFeedback() throws Exception {
        MeetingSchedulesActivity activity = open("client_schedule");
        row(activity, 0).performClick();
        // The click only records the started intent; nothing runs until follow builds the screen
        // from it below.
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("1", feedback.getStringExtra("id_companyslot"));
        assertEquals("client_schedule", feedback.getStringExtra("pageName"));
        assertEquals("meera@blueocean.example", feedback.getStringExtra("frep_email"));

        // Opening the recorded intent checks that its extras are enough for FeedbackActivity to
        // fill in slot 1's company, fund and rep, email and saved feedback text.
        FeedbackActivity screen = (FeedbackActivity) follow(feedback);
        assertEquals("Acme Industries Ltd", ((TextView) screen.findViewById(R.id.tv_compName)).getText().toString());
        assertEquals("Blue Ocean Capital-Meera Shah", ((TextView) screen.findViewById(R.id.tv_feedby)).getText().toString());
        assertEquals("meera@blueocean.example", ((TextView) screen.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("Strong order book; follow up in Q2.", ((EditText) screen.findViewById(R.id.et_fundRepFeedback)).getText().toString());
    }

    @Test
    public void aHighlightRowOpensItsPages() {
        MeetingSchedulesActivity activity = open("highlight");
        // Row 1 is the second highlight, so its intent carries H-2 and that highlight's subject as
        // the title.
        row(activity, 1).performClick();
        Intent highlights = shadowOf(activity).getNextStartedActivity();
        assertEquals(HighlightsActivity.class.getName(), highlights.getComponent().getClassName());
        assertEquals("H-2", highlights.getStringExtra("huqid"));
        assertEquals("Sector outlook", highlights.getStringExtra("title"));
    }

    @Test
    public void aNotificationRowShowsTheSendersMessages() {
        MeetingSchedulesActivity activity = open("notification");
        row(activity, 0).performClick();
        // This click starts no activity; it replaces the adapter and title on the same screen, so
        // settle must run before the list is read.
        settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter() instanceof NotificationActivityAdapter);
        assertEquals("Event Desk", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, rows(activity));
        // Each shown line ends with a newline, the message above its time, and the newer message
        // comes first.
        assertEquals("Room R2 has moved to the second floor.\n2027-01-14 08:30\n", texts(row(activity, 0)));
        assertEquals("Welcome to the conference. Registration opens at 08:00.\n2027-01-13 18:00\n", texts(row(activity, 1)));
    }
}
