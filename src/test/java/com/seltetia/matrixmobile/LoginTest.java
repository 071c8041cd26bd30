/*
 * Exercises the start screen, covering its branding and push registration, the version prompt from
 * the service's "version" record, and login routing by role. It also covers the relaunch shortcut
 * that skips the form when a session already has an event chosen. An update marked compulsory
 * hides the prompt's negative button and stops everything else. One that can wait defers the
 * relaunch until that button is pressed.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppHarness {

    @Test
    public void theStartScreenShowsTheActiveEventAndRegistersForPush() {
        LoginActivity activity = start(LoginActivity.class, new Intent());

        assertEquals(Color.parseColor("#FFF4F6FA"), ((ColorDrawable) activity.findViewById(R.id.bg).getBackground()).getColor());
        assertNotNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());
        assertEquals("#FF0B4F8A", session("Android_color_Header"));
        // A push registration id is present as soon as the screen starts.
        assertFalse(session("regID").isEmpty());
        // The installed version is the latest, so no update prompt.
        assertNull(dialogMessage());
    }

    @Test
    public void anotherVersionOnTheServerPromptsForTheUpdateAndACompulsoryOneCannotWait() throws Exception {
        // Any latest version other than the installed one prompts; compulsory "0" keeps the later
        // option.
        service.data.getJSONObject("version").put("latest", "2.0").put("compulsory", "0");
        start(LoginActivity.class, new Intent());
        assertEquals("A new version of the app is available.", dialogMessage());
        assertEquals(View.VISIBLE, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        service.data.getJSONObject("version").put("compulsory", "1");
        start(LoginActivity.class, new Intent());
        assertEquals("A new version of the app is available.", dialogMessage());
        // Compulsory "1" hides the negative button, so the prompt cannot be put off.
        assertEquals(View.GONE, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void aStoredSessionIsPromptedTooAndGoesOnOnlyWhenTheUpdateCanWait() throws Exception {
        session("Event_selected", "true", "uuqid", "U-2", "id_event", "1", "id_comp", "1", "id_frep", "0", "restrict_attendance", "0");
        service.data.getJSONObject("version").put("latest", "2.0").put("compulsory", "1");
        LoginActivity activity = start(LoginActivity.class, new Intent());
        assertEquals("A new version of the app is available.", dialogMessage());
        // A compulsory update blocks the stored-session shortcut: nothing starts and the screen
        // stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        service.data.getJSONObject("version").put("compulsory", "0");
        activity = start(LoginActivity.class, new Intent());
        // With an update that can wait, the shortcut waits until the negative button is pressed,
        // which then opens the sessions screen and finishes this one.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(MeetingSchedulesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginFillsTheSessionAndOpensTheScreenOfTheUsersRole() throws Exception {
        // login gives the next started intent, or null when the login is refused.
        Intent next = login("desk", "desk123");
        assertEquals(ClientSchedulesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Meeting_attendance", session("pageName"));
        assertEquals("1", session("id_event"));
        assertEquals("EV-1", session("euqid"));
        // The push registration id reaches the service with the login.
        assertEquals(session("regID"), service.data.getJSONArray("users").getJSONObject(0).getString("regid"));

        // A company user goes to the sessions screen with page my_schedule and its company id.
        next = login("acme", "acme123");
        assertEquals(MeetingSchedulesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("my_schedule", session("pageName"));
        assertEquals("1", session("id_comp"));

        // A fund rep also goes to my_schedule but with its rep id set.
        next = login("meera", "meera123");
        assertEquals(MeetingSchedulesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("my_schedule", session("pageName"));
        assertEquals("1", session("id_frep"));

        // A user with no company or rep role is sent to choose an event first.
        next = login("client", "client123");
        assertEquals(EventActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("U-4", session("uuqid"));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        assertNull(login("meera", "meera124"));
        assertEquals("Invalid Username and Password.", dialogMessage());
    }

    @Test
    public void aRelaunchWithAnEventChosenSkipsTheFormForTheSessionsScreen() {
        session("Event_selected", "true", "uuqid", "U-2", "id_event", "1", "id_comp", "1", "id_frep", "0", "restrict_attendance", "0");
        Intent next = shadowOf(start(LoginActivity.class, new Intent())).getNextStartedActivity();
        // With a company id, the relaunch opens the sessions screen as my_schedule.
        assertEquals(MeetingSchedulesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("my_schedule", session("pageName"));

        session("id_comp", "0");
        next = shadowOf(start(LoginActivity.class, new Intent())).getNextStartedActivity();
        // With no company id, it opens the client schedule with page "fund" and the stored event
        // as an extra.
        assertEquals(ClientSchedulesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fund", session("pageName"));
        assertEquals("1", next.getStringExtra("id_event"));

        session("restrict_attendance", "1", "pageName", "Meeting_attendance");
        next = shadowOf(start(LoginActivity.class, new Intent())).getNextStartedActivity();
        assertEquals(ClientSchedulesActivity.class.getName(), next.getComponent().getClassName());
        // With attendance restricted, the stored page name is kept rather than replaced by "fund".
        assertEquals("Meeting_attendance", session("pageName"));
    }
}
