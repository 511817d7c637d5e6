// Stand-in for Firebase Cloud Messaging's service (not served here, and needs a Firebase project to
// start): the callbacks the app's messaging service overrides, so the app's own logic runs. No
// message arrives by itself: a test calls the callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }
}
