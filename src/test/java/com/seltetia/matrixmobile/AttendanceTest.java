/*
 * Tests the check boxes on the Meeting_attendance page against the service's stored attendance
 * records. Ticking a box must post a mark that a fresh load shows again, and rebinding a row must
 * neither resend the mark nor duplicate its names. An offline tick or an empty reply must show the
 * matching dialog, and each box's tag and posted mark must name the kind of rep and the slot of
 * its row.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.view.ViewGroup;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class AttendanceTest extends AppHarness {

    private MeetingSchedulesActivity activity;

    @Before
    public void openMeetingAttendance() {
        // These values are stored before the screen starts, because onCreate reads pageName and
        // every service call sends the rest.
        session("id_user", "1", "uuqid", "U-1", "id_event", "1", "euqid", "EV-1", "id_comp", "0", "id_frep", "0",
                "restrict_attendance", "1", "pageName", "Meeting_attendance");
        activity = start(MeetingSchedulesActivity.class, new Intent());
    }

    /** The box of the first company rep, or of the first fund rep, of the first slot. */
    private CheckBox box(int list) {
        // List 0 selects the company reps' container, and any other value selects the fund reps'.
        ViewGroup attendees = row(activity, 0).findViewById(list == 0 ? R.id.meeting_attend_main : R.id.fund_attend_main);
        // A box is either a direct child or the second child of a two-child group; the first one
        // found is returned.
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
        // Always the first stored record, which is why the test empties the records before the
        // unticking it checks.
        return service.data.getJSONArray("attendance").getJSONObject(0);
    }

    @Test
    public void tickingARepMarksTheAttendanceAndTheNextLoadShowsIt() throws Exception {
        assertFalse(box(0).isChecked());
        // setChecked triggers the box's listener, which posts the mark; settle then waits for the
        // reply.
        box(0).setChecked(true);
        settle();
        assertEquals("1", mark().getString("marked"));

        // A new screen loads from the service again, so the ticked state must come from the stored
        // mark.
        activity = start(MeetingSchedulesActivity.class, new Intent());
        assertTrue(box(0).isChecked());
        // A rebound row shows the stored mark once more without sending it, and its names once.
        service.data.put("attendance", new JSONArray());
        ViewGroup names = row(activity, 0).findViewById(R.id.meeting_attend_main);
        int shown = names.getChildCount();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getAdapter().notifyDataSetChanged();
        settle();
        assertTrue(box(0).isChecked());
        assertEquals(0, service.data.getJSONArray("attendance").length());
        assertEquals(shown, ((ViewGroup) row(activity, 0).findViewById(R.id.meeting_attend_main)).getChildCount());
        // The rows' pools let idle threads go.
        assertTrue(((ThreadPoolExecutor) ((MeetingSchedulesActivityAdapter) list.getAdapter()).threadPoolExecutor).allowsCoreThreadTimeOut());
        box(0).setChecked(false);
        settle();
        // Because the records were emptied, index 0 is the untick's mark, "0", and not the earlier
        // tick.
        assertEquals("0", mark().getString("marked"));
    }

    @Test
    public void aTickOfflineOrWithoutAnAnswerIsReported() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, isConnected is false, and the dialog appears at once without
        // settling.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        box(0).setChecked(true);
        assertEquals("Can't connect to the network. Check your data connection and try again.", dialogMessage());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Calls to this path give no usable reply, which CallRestfullWS_POST turns into "", and
        // the test expects the general failure message.
        CommonFunc.serviceURL = service.url().replace("/service", "/down");
        // The fund box is used because box 0 is already ticked, and setting a CompoundButton to
        // its current state does not notify its listener.
        box(1).setChecked(true);
        settle();
        assertEquals("Something went wrong... please try again.", dialogMessage());
    }

    @Test
    public void theBoxTagSendsTheRepOfItsKindWithTheSlotOfItsRow() throws Exception {
        // The prefix differs for a company rep and a fund rep, and the rest of the tag is the same
        // for both boxes of this row.
        assertEquals("isRep#1#1#1#1#R1", box(0).getTag());
        assertEquals("isFRep#1#1#1#1#R1", box(1).getTag());

        box(1).setChecked(true);
        settle();
        JSONObject mark = mark();
        // A fund tick sends "fund" as ctype and its own rep id, and it sends "0" for the company
        // rep.
        assertEquals("fund", mark.getString("ctype"));
        assertEquals("1", mark.getString("id_fundrep"));
        assertEquals("0", mark.getString("id_comprep"));
        assertEquals("1", mark.getString("id_company"));
        assertEquals("1", mark.getString("slot_no"));
        assertEquals("1", mark.getString("id_day"));
        assertEquals("1", mark.getString("marked"));
    }
}
