/*
 * Runnable that forwards a captured map to one of two static methods of
 * HelpCenterWebViewInterface, passing the captured interface instance as the first argument; all
 * three values are fixed at construction.
 */
package app.helpcenter;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class HelpCenterWebViewTask implements Runnable {
    public final int variant;
    public final HelpCenterWebViewInterface webViewInterface;
    public final Map jsArgs;

    public HelpCenterWebViewTask(HelpCenterWebViewInterface helpCenterWebViewInterface, Map map, int i) {
        this.variant = i;
        this.webViewInterface = helpCenterWebViewInterface;
        this.jsArgs = map;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Map map = this.jsArgs;
        HelpCenterWebViewInterface helpCenterWebViewInterface = this.webViewInterface;
        // Variant 0 calls b; every other value, such as 1 or -3, calls a, so only zero is special.
        switch (i) {
            case 0:
                HelpCenterWebViewInterface.b(helpCenterWebViewInterface, map);
                return;
            default:
                HelpCenterWebViewInterface.a(helpCenterWebViewInterface, map);
                return;
        }
    }
}
