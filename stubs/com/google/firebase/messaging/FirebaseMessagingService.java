// Stand-in for Firebase Messaging's FirebaseMessagingService: a started service that passes a
// received message (action com.google.android.c2dm.intent.RECEIVE, the message in the extras) to e(t)
// and a new token (action com.google.firebase.messaging.NEW_TOKEN, extra "token") to g(String).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.f.b.w.t;

public class FirebaseMessagingService extends Service {

    /** onMessageReceived */
    public void e(t message) {
    }

    /** onNewToken */
    public void g(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            g(intent.getStringExtra("token"));
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            e(new t(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
