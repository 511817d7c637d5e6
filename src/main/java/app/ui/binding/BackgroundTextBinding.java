package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_2;

/**
 * Binds a single drawable as the background of one TextView.
 */
public final class BackgroundTextBinding extends i_2
{
    public static final int sDefaultTag = 0;
    public Drawable backgroundDrawable;
    public long mDirtyFlags;
    public final TextView textView;
    
    public BackgroundTextBinding(final Object o, final View view, final TextView textView) {
        super(view, 0, o);
        this.textView = textView;
    }

    @Override
    public final void d() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable backgroundDrawable = this.backgroundDrawable;
        // Mask 3 includes the 0x2 that j() sets, so every j() reapplies the background, even a
        // null one.
        if ((mDirtyFlags & 3L) != 0L) {
            this.textView.setBackground(backgroundDrawable);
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
            this.mDirtyFlags = 2L;
        }
        this.o();
    }

    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        // No observed fields, so every change is reported as unhandled.
        return false;
    }
}
