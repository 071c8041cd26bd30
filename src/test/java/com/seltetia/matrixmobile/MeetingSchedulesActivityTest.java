/*
 * Drives the schedule screens through the AppHarness helpers and checks the header title and the
 * row texts of each page. Each test seeds the session with a user's ids and a pageName before
 * starting the screen, and the seeded pageName decides which page opens, as the title checks show.
 * One test switches every page of the drawer in place on a single activity. The last test reaches
 * the client screen through login and the event choice instead of a seeded session.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

public class MeetingSchedulesActivityTest extends AppHarness {

    /**
     * Each expected text must be followed by a newline in the row's joined texts, so it has to end
     * a line: "CFO" passes for a line "CFO" or "Group CFO" but fails for "CFO, Finance". The
     * failure message shows the whole row so a mismatch can be read at once.
     */
    private static void assertShows(String texts, String... expected) {
        for (String text : expected) {
            assertTrue(text + " in:\n" + texts, texts.contains(text + "\n"));
        }
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void aFundRepsScheduleListsTheirSlotsWithTheAttendeeLines() {
        // U-3 with id_comp "0" and id_frep "1" is a fund rep with no company, so each row names
        // the company met and that company's reps.
        session("uuqid", "U-3", "id_event", "1", "euqid", "EV-1", "id_comp", "0", "id_frep", "1", "pageName", "my_schedule");
        MeetingSchedulesActivity activity = start(MeetingSchedulesActivity.class, new Intent());
        assertEquals("My Schedule", title(activity));
        assertEquals(2, rows(activity));
        // Row 0 carries the slot time, the room, the company rep and designation, the format and
        // the fund rep, each ending a line of its own.
        assertShows(texts(row(activity, 0)), "Acme Industries Ltd", "09:00 - 09:45", "#R1", "Rahul Mehta", "CFO", "1x1", "Meera Shah");
        assertShows(texts(row(activity, 1)), "Bharat Power Corp", "10:00 - 10:45", "Suresh Iyer", "Group", "Meera Shah", "Arjun Das");

        // Rebound rows show their own attendee lines once.
        String first = texts(row(activity, 0));
        String second = texts(row(activity, 1));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        settle();
        assertEquals(first, texts(row(activity, 0)));
        assertEquals(second, texts(row(activity, 1)));
    }

    @Test
    public void aCompanyRepsScheduleListsTheirSlotsWithTheFundAndRepLines() {
        // U-2 has id_comp "1" and id_frep "0", a company rep, so the rows name the fund side
        // instead: the fund short name and the fund rep.
        session("uuqid", "U-2", "id_event", "1", "euqid", "EV-1", "id_comp", "1", "id_frep", "0", "pageName", "my_schedule");
        MeetingSchedulesActivity activity = start(MeetingSchedulesActivity.class, new Intent());
        assertEquals(2, rows(activity));
        assertShows(texts(row(activity, 0)), "09:00 - 09:45", "#R1", "1x1", "BOC", "Meera Shah");
        assertShows(texts(row(activity, 1)), "11:00 - 11:45", "#R1", "1x1", "NAM", "Lena Fischer");
    }

    @Test
    public void theDrawerSwitchesToEveryPageAndEachListsItsRows() {
        session("uuqid", "U-3", "id_event", "1", "euqid", "EV-1", "id_comp", "0", "id_frep", "1", "pageName", "my_schedule");
        MeetingSchedulesActivity activity = start(MeetingSchedulesActivity.class, new Intent());
        // Each entry is the drawer item's id name, the title that page must show, then texts its
        // first row must end a line with. The list ends on my_schedule again to check the start
        // page still loads after all the others.
        String[][] pages = {
                {"fund", "Meetings", "Meera Shah", "09:00 - 09:45", "1x1", "R1"},
                {"company", "Company Schedule", "09:00 - 09:45", "#R1", "BOC", "Meera Shah"},
                {"client_schedule", "Client Schedule", "Meera Shah", "09:00 - 09:45", "1x1", "#R1"},
                {"client_summaries", "Client Summaries", "BOC", "09:00 - 09:45", "Acme Industries Ltd", "1x1", "#R1"},
                {"corporate_summaries", "Corporate Summaries", "Acme Industries Ltd", "09:00 - 09:45", "BOC", "Meera Shah"},
                {"Quick_Ref", "Quick Reference", "09:00 - 09:45", "1x1"},
                {"speaker_sessions", "Speaker Sessions", "Rahul Mehta", "CFO", "Acme Industries Ltd", "14:00 - 15:00"},
                {"highlight", "Highlights", "Opening keynote"},
                {"Corporate_master", "Corporate Master", "Acme Industries Ltd", "14 Jan 2027", "Accepted", "09:00", "13:00"},
                {"Meeting_attendance", "Meeting Attendance", "09:00 - 09:45", "Acme Industries Ltd", "Rahul Mehta", "Blue Ocean Capital", "Meera Shah"},
                {"send_agenda_speaker", "Send Agenda: Speakers", "CFO", "Acme Industries Ltd", "14:00 - 15:00"},
                {"send_agenda_corporate", "Send Agenda: Corporates", "CFO", "Acme Industries Ltd"},
                {"demand_details_corporate", "Demand Details: Corporates", "Acme Industries Ltd", "Rahul Mehta, Anita Rao", "Slot allocated"},
                {"notification", "Notifications", "Event Desk", "2027-01-14 08:30", "Room R2 has moved to the second floor."},
                {"my_schedule", "My Schedule", "Acme Industries Ltd", "Rahul Mehta"}};
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        for (String[] page : pages) {
            // getIdentifier turns the id name into the R.id value at run time, so each name must
            // match the resource exactly, case included, as with "Quick_Ref"; an unknown name
            // gives 0, no item acts, and the title check fails.
            drawer.getMenu().performIdentifierAction(activity.getResources().getIdentifier(page[0], "id", activity.getPackageName()), 0);
            settle();
            assertEquals(page[1], title(activity));
            // The page's id name is the failure message, so an empty list names the page it came
            // from.
            assertTrue(page[0], rows(activity) > 0);
            // The row texts are everything after the id name and the title; for the first entry
            // that is four values starting at index 2.
            String[] rowTexts = new String[page.length - 2];
            System.arraycopy(page, 2, rowTexts, 0, rowTexts.length);
            assertShows(texts(row(activity, 0)), rowTexts);
        }
    }

    @Test
    public void theClientScreenOpensOnItsPageAfterLoginAndAfterChoosingAnEvent() throws Exception {
        // The desk login goes straight to ClientSchedulesActivity on its Meeting Attendance page,
        // with no event to pick.
        Activity attendance = follow(login("desk", "desk123"));
        assertTrue(attendance instanceof ClientSchedulesActivity);
        assertEquals("Meeting Attendance", title(attendance));
        assertEquals(4, rows(attendance));

        // The client login stops on the event screen instead; selecting position 1 of the event
        // spinner is what starts the next activity, so settle must run before the started intent
        // is read.
        Activity events = follow(login("client", "client123"));
        ((Spinner) events.findViewById(R.id.event_select)).setSelection(1);
        settle();
        Activity meetings = follow(shadowOf(events).getNextStartedActivity());
        assertTrue(meetings instanceof ClientSchedulesActivity);
        assertEquals("Meetings", title(meetings));
        // Choosing the event leaves pageName "fund" in the session, the same page the drawer's
        // "fund" item titles Meetings.
        assertEquals("fund", session("pageName"));
        assertEquals(4, rows(meetings));
    }
}
