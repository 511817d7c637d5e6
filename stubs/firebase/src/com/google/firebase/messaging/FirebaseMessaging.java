// Stand-in for Firebase Cloud Messaging's entry point (not served here; a token needs Google Play
// services and a Firebase project): this machine has no messaging registration, so there is no
// token to give until a test gives one (setToken), as a registered device has. Tokens also reach
// the app through UrbanFirebaseMessagingService.onNewToken.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private volatile String token;

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** The registration token; null unless a test gave one. */
    public String getToken() {
        return token;
    }

    /** The device's registration token from now on (null for none). */
    public void setToken(String token) {
        this.token = token;
    }
}
