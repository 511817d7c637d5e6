// Stand-in for Intercom's article search screen (not served here): holds the screen's handlers,
// which the app's merged click and editor listeners call, so the app's own logic runs. The
// stand-in SDK opens no such screen and searches nothing.
package io.intercom.android.sdk.helpcenter.search;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;

public class IntercomArticleSearchActivity extends Activity {
    /** The back button closes the screen. */
    public static void h(IntercomArticleSearchActivity activity, View view) {
        activity.finish();
    }

    /** The clear button: there is no search text to clear. */
    public static void i(IntercomActivityArticleSearchBinding binding, View view) {
    }

    /** The search field's editor action: there is no search to run, so it is not consumed. */
    public static boolean g(IntercomActivityArticleSearchBinding binding, TextView view, int actionId, KeyEvent event) {
        return false;
    }
}
