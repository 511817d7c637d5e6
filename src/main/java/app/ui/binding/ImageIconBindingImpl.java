package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.i_2;

/**
 * Binds a background, an icon and an icon tint to a row with an image.
 */
public final class ImageIconBindingImpl extends ImageIconBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        (sViewIds = new SparseIntArray()).put(2131427922, 2);
    }

    public ImageIconBindingImpl(final View view) {
        // Three slots: 0 is the root row, 1 the image and 2 a text view found by id.
        this(view, i_2.l(view, 3, null, ImageIconBindingImpl.sViewIds));
    }

    private ImageIconBindingImpl(final View view, final Object[] array) {
        super(null, view, (AppCompatImageView) array[1]);
        this.mDirtyFlags = -1L;
        // The text view is only cast, which fails early if the layout type changes.
        final TextView textView = (TextView) array[2];
        this.imageView.setTag((Object) null);
        this.mboundView0 = (LinearLayout)array[0];
        ((LinearLayout) this.mboundView0).setTag((Object) null);
        this.s(view);
        this.j();
    }

    @Override
    public final void d() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable backgroundDrawable = this.backgroundDrawable;
        final ColorStateList iconTint = this.iconTint;
        final Drawable iconDrawable = this.iconDrawable;
        // Bit 0x8, set by j() and the constructor, is in all three masks. A j() therefore rewrites
        // background, tint and icon, even when the values are null.
        final long n = 0x9L & mDirtyFlags;
        final long n2 = 0xAL & mDirtyFlags;
        final long n3 = mDirtyFlags & 0xCL;
        // The content description depends only on bit 0x8, so it is set on full passes only, from
        // a plural resource with quantity 2.
        if ((mDirtyFlags & 0x8L) != 0x0L && i_2.o >= 4) {
            this.imageView.setContentDescription((CharSequence)this.imageView.getResources().getQuantityString(2131886087, 2));
        }
        if (n3 != 0L) {
            this.imageView.setImageDrawable(iconDrawable);
        }
        // Below an i_2.o of 21, the tint field is ignored.
        if (n2 != 0L && i_2.o >= 21) {
            this.imageView.setImageTintList(iconTint);
        }
        if (n != 0L) {
            this.mboundView0.setBackground(backgroundDrawable);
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
            this.mDirtyFlags = 8L;
        }
        this.o();
    }

    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        return false;
    }
}
