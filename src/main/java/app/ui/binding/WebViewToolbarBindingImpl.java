package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

public final class WebViewToolbarBindingImpl extends WebViewToolbarBinding {
    /**
     * Maps view ids to slots 1 and 2 of the found-view array.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        (sViewIds = new SparseIntArray()).put(2131428600, 1);
        WebViewToolbarBindingImpl.sViewIds.put(2131428599, 2);
    }

    public WebViewToolbarBindingImpl(final Object o, final View view, final WebView webView, final Toolbar toolbar) {
        super(o, view, webView, toolbar);
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 1 makes h() report pending work until d() next runs.
            this.mDirtyFlags = 1L;
        }
        this.o();
    }

    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        return false;
    }
}
