/*
 * Binds a LinearLayout root and an AppCompatImageView to the background, icon and tint fields of
 * ImageIconBinding. The constructor maps three views, clears the image view's and the root's tags,
 * and calls invalidateAll(). executeBindings() then copies and clears the flags, reads the three
 * fields once, and writes each field whose mask has a set bit. A pass with bit 0x8 also sets a
 * plural content description.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public final class ImageIconBindingImpl extends ImageIconBinding {
    /**
     * Maps one layout id to slot 2, a view that is found by id rather than by tag.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        (sViewIds = new SparseIntArray()).put(2131427922, 2);
    }

    public ImageIconBindingImpl(final View view) {
        // 3 slots: the root in slot 0, the image view in slot 1 and the id-mapped TextView in slot
        // 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, ImageIconBindingImpl.sViewIds));
    }

    private ImageIconBindingImpl(final View view, final Object[] array) {
        super(null, view, (AppCompatImageView) array[1]);
        // invalidateAll() a few lines below overwrites this -1, leaving 8.
        this.mDirtyFlags = -1L;
        final TextView textView = (TextView) array[2];
        // Clears the layout tags that were used to find the image view and the root.
        this.imageView.setTag((Object) null);
        this.mboundView0 = (LinearLayout)array[0];
        ((LinearLayout) this.mboundView0).setTag((Object) null);
        this.setRootTag(view);
        // Makes the first pass apply all three fields and the content description.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable backgroundDrawable = this.backgroundDrawable;
        final ColorStateList iconTint = this.iconTint;
        final Drawable iconDrawable = this.iconDrawable;
        // Bit 0x8, set by invalidateAll() and the constructor, is in all three masks. An invalidateAll() therefore rewrites
        // background, tint and icon, even when the values are null.
        final long n = 0x9L & mDirtyFlags;
        final long n2 = 0xAL & mDirtyFlags;
        final long n3 = mDirtyFlags & 0xCL;
        // The content description is set only on passes that have bit 0x8. The quantity 2 selects
        // which plural form getQuantityString() returns.
        if ((mDirtyFlags & 0x8L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.imageView.setContentDescription((CharSequence)this.imageView.getResources().getQuantityString(2131886087, 2));
        }
        // Assigning a field marks nothing dirty. Icon, tint and background change only on the next
        // pass that has their bits set, such as one after invalidateAll().
        if (n3 != 0L) {
            this.imageView.setImageDrawable(iconDrawable);
        }
        // Below a ViewDataBinding.getBuildSdkInt() of 21, the tint field is ignored.
        if (n2 != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.imageView.setImageTintList(iconTint);
        }
        if (n != 0L) {
            this.mboundView0.setBackground(backgroundDrawable);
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
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so no field change arrives here.
        return false;
    }
}
