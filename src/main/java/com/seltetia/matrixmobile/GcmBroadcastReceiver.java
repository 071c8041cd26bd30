/*
 * Turns push broadcasts into app state or notifications. A registration broadcast stores its id in
 * Constants.regID and the "regID" session entry. Any other broadcast with a non-empty "message"
 * extra goes to showNotification. showNotification picks where a tap leads from session state,
 * builds an auto-cancelling notification and posts it. Every exception is caught and dropped, so
 * bad input just ends handling.
 */
package com.seltetia.matrixmobile;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;

public class GcmBroadcastReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A null action throws here, and the outer catch drops the broadcast without showing
            // anything.
            if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
                //gcm successfully registered, keep the first registration id
                try {
                    // Only the first id is kept: once regID holds a value, later registration
                    // broadcasts change neither the field nor the "regID" session entry.
                    if(Constants.regID.equals(""))
                    {
                        Constants.regID = intent.getExtras().getString("registration_id");
                        CommonFunc.setSession(context, "regID", Constants.regID);
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
            } else {
                // A missing "message" extra gives null, which throws at the equals check and is
                // swallowed; an empty message shows nothing.
                String message = intent.getStringExtra("message");
                String msg_type="";
                if(!message.equals(""))
                    showNotification(context, message, msg_type, context.getPackageName());

            }
        }
        catch(Exception ex){
            ex.getMessage();
        }
    }

    public void showNotification(Context context, String message, String msg_type,
                                 String PackageName) {
        try {
            Intent task;
            // A tap opens MeetingSchedulesActivity when "Event_selected" is anything but "false"
            // and "uuqid" is non-empty, otherwise LoginActivity; both paths first set the
            // "pageName" session entry to "notification".
            if (!CommonFunc.getSession(context, "Event_selected").equals("false") && !CommonFunc.getSession(context, "uuqid").equals(""))
            {
                CommonFunc.setSession(context, "pageName", "notification");
                task = new Intent(context, MeetingSchedulesActivity.class);
            }
            else
            {
                CommonFunc.setSession(context,"pageName", "notification");
                task = new Intent(context, LoginActivity.class);
                task.putExtra("pageName","notification");
            }
            // requestID falls in 0 to 99, so 0.4237 gives 42; with FLAG_UPDATE_CURRENT,
            // notifications that draw the same code share one PendingIntent, and the newest one's
            // extras replace the older ones.
            int requestID= (int) (Math.random() * 100);
            PendingIntent pIntent=PendingIntent.getActivity(context, requestID, task, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification;

            notification = new NotificationCompat.Builder(context)
                    .setContentTitle("Kotak Events")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setTicker("Notification!")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pIntent)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_icon_24x24)
                    .build();
            // Sound, vibration and lights are set on the built Notification's defaults field
            // rather than through the builder.
            notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A random id for each message, so a new notification does not replace an earlier one.
            notificationManager.notify((int) (Math.random() * Integer.MAX_VALUE), notification);

        }
        catch(Exception ex){
            ex.getMessage();
        }
    }

}
