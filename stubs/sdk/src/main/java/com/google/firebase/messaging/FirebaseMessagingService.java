/*
 * Stand-in for firebase-messaging's FirebaseMessagingService, which is not served here as a
 * working push client: a plain Service base whose onMessageReceived and onNewToken do nothing,
 * so a subclass's handling can be driven directly (e.g. Robolectric.buildService(...).create()
 * then onMessageReceived(new RemoteMessage(...))). It binds to nothing.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
