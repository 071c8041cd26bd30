package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;

public class GcmBroadcastReceiverTest extends AppHarness {

    private Notification receive(String message) {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message));
        settle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    @Test
    public void aMessageIsNotifiedAndOpensTheNotificationsOfTheChosenEventElseLogin() {
        session("Event_selected", "true", "uuqid", "U-3");
        Notification notification = receive("Room R2 has moved.");
        assertEquals("Room R2 has moved.", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MeetingSchedulesActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("notification", session("pageName"));

        session("Event_selected", "false");
        opens = shadowOf(receive("Registration opens at 08:00.").contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), opens.getComponent().getClassName());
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
