// Stand-in for Intercom's SDK (not served here): holds the API key and app id the app gives, so the
// app's own logic runs and a test can read them back, and counts the help center's openings (it
// draws no screen). Talks to no server and holds no user. The app has no credentials here (the
// native stand-in gives none, so App skips initialize), and the stand-in, like a sign-in service
// standing in, takes the app's client() call as it is made: a client without keys.
package io.intercom.android.sdk;

import android.app.Application;

public class Intercom {
    private static Intercom client;

    private final String apiKey;
    private final String appId;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (client == null) {
            client = new Intercom(null, null);
        }
        return client;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppId() {
        return appId;
    }

    private int helpCenterShown;

    /** Intercom's help center: the stand-in counts it. */
    public void displayHelpCenter() {
        helpCenterShown++;
    }

    public int getHelpCenterShown() {
        return helpCenterShown;
    }

    public void logout() {
        // No user is held here, so there is nothing to forget.
    }
}
