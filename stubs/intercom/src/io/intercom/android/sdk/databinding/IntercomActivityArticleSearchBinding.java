// Stand-in for the view binding of Intercom's article search screen (not served here): holds the
// screen's root view, so the app's own logic runs. The stand-in SDK opens no such screen.
package io.intercom.android.sdk.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class IntercomActivityArticleSearchBinding implements ViewBinding {
    private final View root;

    public IntercomActivityArticleSearchBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
