/*
 * Stand-in for Firebase's FirebaseMessagingService (the Firebase service can't be reached here):
 * the base of the app's push service, a plain Service whose subclasses override onNewToken and
 * onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A new push token for this install.
     */
    public void onNewToken(String token) {
    }

    /**
     * A push message for the app.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
