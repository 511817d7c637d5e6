/*
 * Binds a WebView and a Toolbar that the caller passes in, with no variables and no observed
 * fields. executeBindings() only clears the dirty bits and writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

public final class WebViewToolbarBindingImpl extends WebViewToolbarBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        (sViewIds = new SparseIntArray()).put(2131428600, 1);
        WebViewToolbarBindingImpl.sViewIds.put(2131428599, 2);
    }

    /**
     * The views arrive already found instead of through mapBindings(). mDirtyFlags starts at 0, so
     * hasPendingBindings() is false until invalidateAll() runs.
     */
    public WebViewToolbarBindingImpl(final Object o, final View view, final WebView webView, final Toolbar toolbar) {
        super(o, view, webView, toolbar);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, because this binding has no values to write.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes hasPendingBindings() report pending work until executeBindings() next runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
