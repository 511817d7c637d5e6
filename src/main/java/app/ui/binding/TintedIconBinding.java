/*
 * Binds one AppCompatImageView to a drawable, a tint list and a plural-resource content
 * description, with no observed fields. The constructor's invalidateAll sets bit 0x4, and
 * executeBindings then applies all three. mDrawable and mTint are plain public fields, so a later
 * value reaches the view only through another pass with a matching bit set.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public final class TintedIconBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;
    public final AppCompatImageView mImageView;

    public long mDirtyFlags = -1L;
    public Drawable mDrawable;
    public ColorStateList mTint;
    
    public TintedIconBinding(final View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 1, null, null));
    }

    private TintedIconBinding(final View v, final Object[] bindings) {
        super(null, v, 0);
        this.mImageView = (AppCompatImageView) bindings[0];
        this.mImageView.setTag(null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ColorStateList colorStateList = this.mTint;
        final Drawable drawable = this.mDrawable;

        // Bit 0x4 lies in both masks: 0x5 for the tint and 0x6 for the drawable. After
        // invalidateAll, flags of 0x4 give 0x4 and 0x4, so both are applied.
        final long dirtyFlag = dirtyFlags & 0x5L;
        final long unlockedDirtyFlag = dirtyFlags & 0x6L;


        if ((dirtyFlags & 0x4L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            final View imageView = this.mImageView;
            imageView.setContentDescription(imageView.getResources().getQuantityString(2131886080, 1));
        }

        if (unlockedDirtyFlag != 0L) {
            this.mImageView.setImageDrawable(drawable);
        }

        // setImageTintList needs API 21. On older levels the tint is skipped while the drawable is
        // still set.
        if (dirtyFlag != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.mImageView.setImageTintList(colorStateList);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
