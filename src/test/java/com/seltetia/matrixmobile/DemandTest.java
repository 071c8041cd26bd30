/*
 * Exercises the demand page a fund representative sees, where each row has a 1x1 box and a group
 * box that reflect the demand format stored on the service. A tap sends the demand and the boxes
 * are redrawn from the answer, so a failed request leaves them as they were. Box state is read as
 * the drawable resource each image was created from, using the Robolectric shadow. The drawer's
 * speaker item swaps in a session adapter whose group box sends its own format.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;

import org.junit.Before;
import org.junit.Test;

public class DemandTest extends AppHarness {

    private MeetingSchedulesActivity activity;

    @Before
    public void openDemandDetails() {
        session("id_user", "3", "uuqid", "U-3", "id_event", "1", "euqid", "EV-1", "id_comp", "0", "id_frep", "1", "pageName", "demand_details");
        activity = start(MeetingSchedulesActivity.class, new Intent());
    }

    /** The drawables of a row's 1x1 and group boxes. */
    private int[] boxes(int row) {
        // Index 0 is the 1x1 box and index 1 the group box.
        return new int[]{box(row, R.id.checkBox1x1), box(row, R.id.checkBoxGroup)};
    }

    private int box(int row, int id) {
        return shadowOf(((ImageView) row(activity, row).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String demand() throws Exception {
        // The format of the first stored demand, which the row-page taps change.
        return service.data.getJSONArray("demands").getJSONObject(0).getString("id_format");
    }

    @Test
    public void tappingABoxSendsTheDemandAndTheBoxChanges() throws Exception {
        // A saved group demand shows grey.
        assertEquals(R.drawable.checkbox_unchecked, boxes(2)[0]);
        assertEquals(R.drawable.checkbox_grey, boxes(2)[1]);

        row(activity, 2).findViewById(R.id.checkBox1x1).performClick();
        settle();
        // The 1x1 tap stores format "1", checks that box and clears the grey group box, so only
        // one format is shown at a time.
        assertEquals("1", demand());
        assertEquals(R.drawable.checkbox_checked, boxes(2)[0]);
        assertEquals(R.drawable.checkbox_unchecked, boxes(2)[1]);

        row(activity, 2).findViewById(R.id.checkBoxGroup).performClick();
        settle();
        // The group tap switches the stored format to "2" and moves the check across.
        assertEquals("2", demand());
        assertEquals(R.drawable.checkbox_unchecked, boxes(2)[0]);
        assertEquals(R.drawable.checkbox_checked, boxes(2)[1]);

        row(activity, 2).findViewById(R.id.checkBoxGroup).performClick();
        settle();
        // Tapping the checked group box again withdraws the demand: format "0" and both boxes
        // unchecked.
        assertEquals("0", demand());
        assertEquals(R.drawable.checkbox_unchecked, boxes(2)[1]);
    }

    @Test
    public void aDemandThatGetsNoAnswerIsReportedAndItsBoxStays() throws Exception {
        // Swapping /service for /down in the URL makes the request get no usable answer; the 1x1
        // box stays unchecked.
        CommonFunc.serviceURL = service.url().replace("/service", "/down");
        row(activity, 2).findViewById(R.id.checkBox1x1).performClick();
        settle();
        assertEquals("Something went wrong... please try again.", dialogMessage());
        assertEquals(R.drawable.checkbox_unchecked, boxes(2)[0]);

        // The URL is restored before switching pages so the speaker list loads, then broken again
        // just before the tap.
        CommonFunc.serviceURL = service.url();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.demand_details_speaker, 0);
        settle();
        CommonFunc.serviceURL = service.url().replace("/service", "/down");
        row(activity, 0).findViewById(R.id.checkBoxGroup).performClick();
        settle();
        assertEquals("Something went wrong... please try again.", dialogMessage());
        assertEquals(R.drawable.checkbox_unchecked, box(0, R.id.checkBoxGroup));
    }

    @Test
    public void anAllocatedSlotsBoxesTakeNoTap() {
        // Row 0 is an allocated slot, so both boxes are disabled and its allocated label shows.
        assertFalse(row(activity, 0).findViewById(R.id.checkBox1x1).isEnabled());
        assertFalse(row(activity, 0).findViewById(R.id.checkBoxGroup).isEnabled());
        assertEquals(android.view.View.VISIBLE, row(activity, 0).findViewById(R.id.tvSlotAllocated).getVisibility());
    }

    @Test
    public void theDrawersSpeakerDemandPageListsTheSessionsAndATapAsksOrWithdraws() throws Exception {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.demand_details_speaker, 0);
        settle();
        // The drawer item replaces the list adapter rather than opening another screen.
        assertTrue(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() instanceof MeetingSpeakerSessionAdapter);
        assertEquals(1, rows(activity));
        assertEquals("Acme Industries Ltd", ((TextView) row(activity, 0).findViewById(R.id.tvDemandMeetingName)).getText().toString());

        row(activity, 0).findViewById(R.id.checkBoxGroup).performClick();
        settle();
        // A speaker group demand is stored as format "3" in the second demand entry, apart from
        // the row page's "2".
        assertEquals("3", service.data.getJSONArray("demands").getJSONObject(1).getString("id_format"));
        assertEquals(R.drawable.checkbox_checked, box(0, R.id.checkBoxGroup));

        row(activity, 0).findViewById(R.id.checkBoxGroup).performClick();
        settle();
        assertEquals("0", service.data.getJSONArray("demands").getJSONObject(1).getString("id_format"));
        assertEquals(R.drawable.checkbox_unchecked, box(0, R.id.checkBoxGroup));
    }
}
