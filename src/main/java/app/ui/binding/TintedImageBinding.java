/*
 * Shows one AppCompatImageView with the drawable and tint list held in the public mDrawable and
 * mTint fields, plus a content description from a plural resource. Only invalidateAll sets a dirty
 * bit here, 0x4, so a full pass applies the description, drawable and tint together.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public final class TintedImageBinding extends ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public long mDirtyFlags = -1L;
    public Drawable mDrawable;
    public ColorStateList mTint;
    public final AppCompatImageView mImageView;

    public TintedImageBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 1, null, null));
    }

    private TintedImageBinding(View v, Object[] bindings) {
        super(null, v, 0);
        // BINDING_INDEX 0 is the image view's slot in the single-element array that mapBindings
        // returns.
        this.mImageView = (AppCompatImageView) bindings[BINDING_INDEX];
        this.mImageView.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Both values are read once before the checks, so one pass applies a matching drawable and
        // tint.
        ColorStateList colorStateList = this.mTint;
        Drawable drawable = this.mDrawable;

        long j = dirtyFlags & 5;
        long j2 = dirtyFlags & 6;

        // Only bit 4 triggers the description, so it is written only on a full rebind. Mask 5 in j
        // adds bit 1 for the tint, and mask 6 in j2 adds bit 2 for the drawable.
        if ((dirtyFlags & 4) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            View imageView = this.mImageView;
            imageView.setContentDescription(imageView.getResources().getQuantityString(2131886080, 1));
        }

        if (j2 != 0) {
            this.mImageView.setImageDrawable(drawable);
        }

        if (j != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.mImageView.setImageTintList(colorStateList);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

}
