/*
 * Exercises the corporate-master schedule screen, where each row lets a company pick a day, a
 * status and start and end times and send them with the row's status button. Every test opens the
 * screen from a company-side session whose page name is Corporate_master. It then drives the row
 * widgets and calls settle() so the request and its reply finish. Results are read both from the
 * dialog message and from the "availability" array held by the test service. The send helper fixes
 * the needed order: day, then status, then times, then the tap.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CorporateStatusTest extends AppHarness {

    /**
     * Recreated before every test, so no row state carries over between tests.
     */
    private MeetingSchedulesActivity activity;

    @Before
    public void openCorporateMaster() {
        session("id_user", "1", "uuqid", "U-1", "id_event", "1", "euqid", "EV-1", "id_comp", "0", "id_frep", "0", "pageName", "Corporate_master");
        activity = start(MeetingSchedulesActivity.class, new Intent());
    }

    /** Chooses the day, status and times on a row and taps its status button. */
    private void send(int row, int day, String status, String start, String end) {
        View card = row(activity, row);
        ((Spinner) card.findViewById(R.id.select_date)).setSelection(day);
        // Choosing a day refills both time fields with that day's hours, as the first test shows,
        // so the times must be typed only after this settle or they would be overwritten.
        settle();
        Spinner statuses = card.findViewById(R.id.select_status);
        // Picks the status by its label through the adapter, so the test does not depend on where
        // that label sits in the spinner.
        statuses.setSelection(((android.widget.ArrayAdapter<String>) statuses.getAdapter()).getPosition(status));
        ((EditText) card.findViewById(R.id.et_startTime)).setText(start);
        ((EditText) card.findViewById(R.id.et_endTime)).setText(end);
        card.findViewById(R.id.iv_corp_status).performClick();
        settle();
    }

    /**
     * Reads what reached the service rather than what the screen shows, so a check proves the send
     * happened or was held back.
     */
    private JSONObject stored(int availability) throws Exception {
        return service.data.getJSONArray("availability").getJSONObject(availability);
    }

    @Test
    public void theChosenStatusIsSentAndTheScreenReopensWithIt() throws Exception {
        View card = row(activity, 0);
        ((Spinner) card.findViewById(R.id.select_date)).setSelection(1);
        settle();
        // Another day shows that day's hours.
        assertEquals("09:00", ((EditText) card.findViewById(R.id.et_startTime)).getText().toString());
        assertEquals("16:00", ((EditText) card.findViewById(R.id.et_endTime)).getText().toString());
        // Tapping the start field opens a 24-hour time picker; confirming 10:00 writes the start
        // time, while the end time is typed directly.
        card.findViewById(R.id.et_startTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(picker).getIs24HourView());
        picker.updateTime(10, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) card.findViewById(R.id.et_endTime)).setText("11:30");
        card.findViewById(R.id.iv_corp_status).performClick();
        settle();

        assertEquals("Record updated successfully.", dialogMessage());
        // Spinner position 1 is stored as id_day "2", and st_date joins that day with the picked
        // 10:00.
        assertEquals("2", stored(0).getString("id_day"));
        assertEquals("2027-01-15 10:00:00", stored(0).getString("st_date"));
        assertEquals("2027-01-15 11:30:00", stored(0).getString("end_date"));
        // Confirming the success dialog finishes this activity and starts it again; the reopened
        // screen's first row must show the new status and both times.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        String shown = texts(row(follow(reopened), 0));
        assertTrue(shown, shown.contains("15 Jan 2027\nAccepted\n10:00\n11:30\n"));
    }

    @Test
    public void timesMustLieWithinTheChosenDayUnlessTheCompanyDeclinesOrCancels() throws Exception {
        // The second day's hours are 09:00 to 16:00, so an end at 16:30 is out of range; id_day
        // still "1" shows nothing was stored.
        send(0, 1, "Accepted", "15:30", "16:30");
        assertEquals("Date and time should be in valid range.", dialogMessage());
        assertEquals("1", stored(0).getString("id_day"));

        // An end of exactly 16:00 is accepted, so the day's bounds are inclusive.
        send(0, 1, "Accepted", "09:00", "16:00");
        assertEquals("Record updated successfully.", dialogMessage());
        assertEquals("2027-01-15 16:00:00", stored(0).getString("end_date"));

        // 08:00 lies before every shown day's opening hour, yet a Declined status is stored, so
        // the range check is skipped for it.
        send(1, 0, "Declined", "08:00", "08:30");
        assertEquals("Record updated successfully.", dialogMessage());
        assertEquals("Declined", stored(1).getString("status"));
    }

    @Test
    public void aRowIsCheckedAndSentWithTheDayItShows() throws Exception {
        // The last row bound shows 15 Jan (09:00-16:00); the first shows 14 Jan (09:00-17:00).
        View card = row(activity, 0);
        ((EditText) card.findViewById(R.id.et_startTime)).setText("16:30");
        ((EditText) card.findViewById(R.id.et_endTime)).setText("17:00");
        card.findViewById(R.id.iv_corp_status).performClick();
        settle();
        assertEquals("Record updated successfully.", dialogMessage());
        // 16:30 to 17:00 fits the first day's 09:00 to 17:00 but not the 16:00 close of the last
        // row bound, so success proves each row is checked against its own day.
        assertEquals("1", stored(0).getString("id_day"));
        assertEquals("2027-01-14 16:30:00", stored(0).getString("st_date"));
    }

    @Test
    public void aCompanyStillInvitedOrAnAllocatedSlotIsNotSent() throws Exception {
        send(1, 0, "Invited", "10:00", "11:00");
        // A status left at Invited raises a prompt and the stored status is unchanged.
        assertEquals("Please change status of campany.", dialogMessage());
        assertEquals("Invited", stored(1).getString("status"));

        // Row 2 is an allocated slot: tapping either the card or the status button gives the same
        // message, and its stored end time stays as it was.
        row(activity, 2).findViewById(R.id.corporate_master_card).performClick();
        assertEquals("Slot already allocated.", dialogMessage());
        row(activity, 2).findViewById(R.id.iv_corp_status).performClick();
        assertEquals("Slot already allocated.", dialogMessage());
        assertEquals("2027-01-15 12:00:00", stored(2).getString("end_date"));

        // The holder that showed the allocated slot, rebound to an open one, takes edits again.
        Collections.reverse(MeetingSchedulesActivityAdapter.eventList);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        settle();
        // After the reversal the allocated slot is row 0; asserting in both directions fails if a
        // rebound holder kept a disabled state.
        for (int row = 0; row < 3; row++) {
            assertEquals(row != 0, row(activity, row).findViewById(R.id.et_startTime).isEnabled());
            assertEquals(row != 0, row(activity, row).findViewById(R.id.iv_corp_status).isEnabled());
        }
        // Dismissing the earlier dialog means a later dialogMessage() is null unless the next tap
        // raises a new one.
        ShadowDialog.getLatestDialog().dismiss();
        row(activity, 2).findViewById(R.id.corporate_master_card).performClick();
        assertNull(dialogMessage());
    }
}
