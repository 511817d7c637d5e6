// Stand-in for Firebase Cloud Messaging's entry point (not served here; a token needs Google Play
// services and a Firebase project): this machine has no messaging registration, so there is no
// token to give. Tokens reach the app through UrbanFirebaseMessagingService.onNewToken.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** The registration token; null, as nothing is registered here. */
    public String getToken() {
        return null;
    }
}
