package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class AttendanceTest extends AppHarness {

    private MeetingSchedulesActivity activity;

    @Before
    public void openMeetingAttendance() {
        session("id_user", "1", "uuqid", "U-1", "id_event", "1", "euqid", "EV-1", "id_comp", "0", "id_frep", "0",
                "restrict_attendance", "1", "pageName", "Meeting_attendance");
        activity = start(MeetingSchedulesActivity.class, new Intent());
    }

    /** The box of the first company rep, or of the first fund rep, of the first slot. */
    private CheckBox box(int list) {
        ViewGroup attendees = row(activity, 0).findViewById(list == 0 ? R.id.meeting_attend_main : R.id.fund_attend_main);
        for (int i = 0; i < attendees.getChildCount(); i++) {
            if (attendees.getChildAt(i) instanceof CheckBox) {
                return (CheckBox) attendees.getChildAt(i);
            }
            if (attendees.getChildAt(i) instanceof ViewGroup && ((ViewGroup) attendees.getChildAt(i)).getChildCount() == 2) {
                return (CheckBox) ((ViewGroup) attendees.getChildAt(i)).getChildAt(1);
            }
        }
        throw new AssertionError("no box");
    }

    private JSONObject mark() throws Exception {
        return service.data.getJSONArray("attendance").getJSONObject(0);
    }

    @Test
    public void tickingARepMarksTheAttendanceAndTheNextLoadShowsIt() throws Exception {
        assertFalse(box(0).isChecked());
        box(0).setChecked(true);
        settle();
        assertEquals("1", mark().getString("marked"));

        activity = start(MeetingSchedulesActivity.class, new Intent());
        assertTrue(box(0).isChecked());
        box(0).setChecked(false);
        settle();
        assertEquals("0", mark().getString("marked"));
    }

    @Test
    public void theBoxTagSendsTheRepOfItsKindWithTheSlotOfItsRow() throws Exception {
        assertEquals("isRep#1#1#1#1#R1", box(0).getTag());
        assertEquals("isFRep#1#1#1#1#R1", box(1).getTag());

        box(1).setChecked(true);
        settle();
        JSONObject mark = mark();
        assertEquals("fund", mark.getString("ctype"));
        assertEquals("1", mark.getString("id_fundrep"));
        assertEquals("0", mark.getString("id_comprep"));
        assertEquals("1", mark.getString("id_company"));
        assertEquals("1", mark.getString("slot_no"));
        assertEquals("1", mark.getString("id_day"));
        assertEquals("1", mark.getString("marked"));
    }
}
