/*
 * Checks the event chooser for a user with no event yet: its spinner holds a placeholder followed
 * by the user's events. Choosing one writes the event's id, key and name to the session and starts
 * the client schedule screen with the id as an extra.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;

public class EventActivityTest extends AppHarness {

    @Test
    public void choosingOneOfTheUsersEventsStoresItAndOpensTheClientSchedule() {
        session("Event_selected", "false", "id_user", "4", "uuqid", "U-4");
        EventActivity activity = start(EventActivity.class, new Intent());
        Spinner events = activity.findViewById(R.id.event_select);
        // Three items: the placeholder plus the user's two events.
        assertEquals(3, events.getCount());
        assertEquals("Select Event", events.getItemAtPosition(0).toString());
        assertEquals("Matrix Infrastructure Forum 2027", events.getItemAtPosition(2).toString());

        events.setSelection(2);
        // Lets the selection listener run before the session and started intent are read.
        settle();

        assertEquals("true", session("Event_selected"));
        assertEquals("2", session("id_event"));
        assertEquals("EV-2", session("euqid"));
        assertEquals("Matrix Infrastructure Forum 2027", session("Selected_EventName"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClientSchedulesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id_event"));
    }
}
