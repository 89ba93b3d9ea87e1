package com.brinolix.orhostatussaver.helper;

import android.util.Log;

import c.f.b.w.t;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebseMessagingService.class.getSimpleName();

    @Override
    public void e(t remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.b.getString("from"));
        // The data payload is logged only when it has at least one entry.
        if (remoteMessage.q().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.q());
        }
    }

    @Override
    public void g(String token) {
        // Only the fact that a token arrived is logged, never the token itself.
        Log.d(TAG, "Refreshed token received");
    }
}
