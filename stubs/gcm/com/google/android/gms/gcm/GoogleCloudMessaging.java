package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Play services' GCM client, which no registry serves. It has only what the
 * app calls: register() gives this installation's registration id, made here on first use and
 * kept, instead of one from Google's servers.
 */
public class GoogleCloudMessaging {

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /**
     * The sender ids are ignored here, unlike GCM, which registers the app for those senders.
     */
    public String register(String... senderIds) throws IOException {
        SharedPreferences store = context.getSharedPreferences("gcm", Context.MODE_PRIVATE);
        if (!store.contains("registration_id")) {
            store.edit().putString("registration_id", UUID.randomUUID().toString()).commit();
        }
        return store.getString("registration_id", "");
    }
}
