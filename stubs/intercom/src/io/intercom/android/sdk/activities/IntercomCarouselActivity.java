// Stand-in for Intercom's carousel screen (not served here): holds the screen's close handler,
// which the app's merged click listener calls, so the app's own logic runs. The stand-in SDK
// opens no such screen.
package io.intercom.android.sdk.activities;

import android.app.Activity;
import android.view.View;

public class IntercomCarouselActivity extends Activity {
    public static void g(IntercomCarouselActivity activity, View view) {
        activity.finish();
    }
}
