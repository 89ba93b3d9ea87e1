/*
 * Receives Firebase Cloud Messaging callbacks and only logs them. It logs the sender and any data
 * payload of each incoming message, and a notice when a new registration token arrives, without
 * the token itself.
 */
package com.brinolix.orhostatussaver.helper;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.bundle.getString("from"));
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token received");
    }
}
