/*
 * Binds a single ImageView that has no variables, setting only its content description from a
 * plural string resource. The constructor marks the one dirty bit and requests a rebind, and
 * executeBindings then applies the description. Nothing is observed afterward, so later passes
 * change nothing until invalidateAll runs again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public final class ContentDescriptionBinding extends ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public final ImageView imageView;
    public long mDirtyFlags = -1L;
    
    public ContentDescriptionBinding(final View v) {
        // The slot count of 1 holds just the image view, found by its binding tag. There are no
        // included layouts and no id-mapped views.
        this(v, ViewDataBinding.mapBindings(null, v, 1, null, null));
    }

    private ContentDescriptionBinding(final View v, final Object[] bindings) {
        super(null, v, 0);
        this.imageView = (ImageView)bindings[0];
        this.imageView.setTag(null);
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
        // The API level check guards setContentDescription, which exists from level 4. The
        // quantity of 1 picks the plural form the locale uses for a count of one.
        if ((dirtyFlags & 0x1L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            final ImageView imageView = this.imageView;
            imageView.setContentDescription(imageView.getResources().getQuantityString(2131886080, 1));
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
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
