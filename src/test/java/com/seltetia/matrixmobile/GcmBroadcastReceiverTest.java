/*
 * Checks the push receiver by sending raw C2DM broadcasts to the app. A RECEIVE message must post
 * one new notification whose tap opens the notifications page of the chosen event, or the login
 * screen when no event is chosen. A REGISTRATION broadcast stores its id in both the session and
 * Constants.regID.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;

public class GcmBroadcastReceiverTest extends AppHarness {

    /** Delivers a message and gives its notification; the earlier ones stay. */
    private Notification receive(String message) {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counts first so that exactly one new notification per message can be asserted while the
        // earlier ones remain.
        int shown = shadowOf(notifications).getAllNotifications().size();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message));
        settle();
        assertEquals(shown + 1, shadowOf(notifications).getAllNotifications().size());
        // Finds the notification by its text instead of relying on list order.
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if (shadowOf(notification).getContentText().toString().equals(message)) {
                return notification;
            }
        }
        throw new AssertionError("no notification of " + message);
    }

    @Test
    public void aMessageIsNotifiedAndOpensTheNotificationsOfTheChosenEventElseLogin() {
        session("Event_selected", "true", "uuqid", "U-3");
        Notification notification = receive("Room R2 has moved.");
        assertEquals("Room R2 has moved.", shadowOf(notification).getContentText().toString());
        // The intent wrapped in the notification's PendingIntent, which is what a tap would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MeetingSchedulesActivity.class.getName(), opens.getComponent().getClassName());
        // With an event chosen, the page name goes into the session.
        assertEquals("notification", session("pageName"));

        session("Event_selected", "false");
        opens = shadowOf(receive("Registration opens at 08:00.").contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), opens.getComponent().getClassName());
        // Without an event, the page name travels as an extra to the login screen instead.
        assertEquals("notification", opens.getStringExtra("pageName"));
    }

    @Test
    public void aRegistrationIsStored() {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-42"));
        settle();
        assertEquals("reg-42", session("regID"));
        assertEquals("reg-42", Constants.regID);
    }
}
