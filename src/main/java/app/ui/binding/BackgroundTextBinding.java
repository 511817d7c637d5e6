/*
 * Holds a TextView and a public background drawable, and sets that drawable as the view's
 * background when executeBindings() runs with bit 0x1 or 0x2 dirty. invalidateAll() sets 0x2 and
 * asks for a rebind. Each pass copies and clears the flags under the lock, then writes to the view
 * outside it. Assigning backgroundDrawable marks nothing dirty, so a new value appears only on a
 * later pass that has one of those bits set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class BackgroundTextBinding extends ViewDataBinding
{
    public static final int sDefaultTag = 0;
    public Drawable backgroundDrawable;
    public long mDirtyFlags;
    public final TextView textView;
    
    /**
     * 0 observable fields are tracked. mDirtyFlags starts at 0, so hasPendingBindings() is false
     * until invalidateAll() runs.
     */
    public BackgroundTextBinding(final Object o, final View view, final TextView textView) {
        super(o, view, 0);
        this.textView = textView;
    }

    public static BackgroundTextBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, no.talrebex.jalritia.R.layout.map_marker_large, null, false);
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable backgroundDrawable = this.backgroundDrawable;
        // Mask 3 includes the 0x2 that invalidateAll() sets, so every invalidateAll() reapplies the background, even a
        // null one.
        if ((mDirtyFlags & 3L) != 0L) {
            this.textView.setBackground(backgroundDrawable);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
