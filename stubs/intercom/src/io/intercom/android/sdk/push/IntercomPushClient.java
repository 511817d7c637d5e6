// Stand-in for Intercom's push client (not served here): tells Intercom's pushes from others and
// holds the pushes and the push token it is given, so the app's own logic runs and a test can
// read them back. Shows nothing and sends nothing.
package io.intercom.android.sdk.push;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntercomPushClient {
    private final List<Map<String, String>> handledPushes = new ArrayList<>();
    private String token;

    /** Intercom's pushes name it as their receiver. */
    public boolean isIntercomPush(Map<String, String> message) {
        return "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> message) {
        handledPushes.add(message);
    }

    public void sendTokenToIntercom(Application application, String token) {
        this.token = token;
    }

    public List<Map<String, String>> getHandledPushes() {
        return handledPushes;
    }

    public String getToken() {
        return token;
    }
}
