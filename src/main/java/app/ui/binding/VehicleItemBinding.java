/*
 * Binds a vehicle list item. The root layout and image view follow an enabled flag, and the image
 * view shows a drawable; both values are held by the BaseBinding superclass. Each pass reads those
 * fields, and the set bits decide which views change. invalidateAll's bit 0x4 falls in both masks,
 * so the constructor's first pass applies both.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.custom.VehicleDescriptionView;
import no.talrebex.jalritia.ui.views.VehicleBatteryView;

public final class VehicleItemBinding extends BaseBinding {
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3, the description view and the battery view, are found by resource id
        // rather than by binding tag.
        sViewsWithIds.put(2131428546, 2);
        sViewsWithIds.put(2131428544, 3);
    }

    
    public final LinearLayout rootLayout;

    
    public long mDirtyFlags = -1L;
    
    public VehicleItemBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 4, null, sViewsWithIds));
    }

    private VehicleItemBinding(View v, Object[] bindings) {
        super(null, v, (ImageView) bindings[1], (VehicleBatteryView) bindings[3],
                (VehicleDescriptionView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable drawable = this.drawable;
        final Boolean enabled = this.enabled;

        // Mask 0x5 is bit 0x1 plus 0x4, and mask 0x6 is bit 0x2 plus 0x4. For example, flags of
        // 0x2 refresh only the enabled state and leave the drawable as it is.
        final long drawableDirtyFlag = dirtyFlags & 0x5L;
        final long enabledDirtyFlag = dirtyFlags & 6L;

        boolean enabledValue = false;

        if (enabledDirtyFlag != 0L) {
            // safeUnbox maps a null enabled value to false, so both views are disabled until a
            // Boolean is set.
            enabledValue = ViewDataBinding.safeUnbox(enabled);
        }

        if (enabledDirtyFlag != 0L) {
            this.rootLayout.setEnabled(enabledValue);
            // The root and the image share one enabled value, so they never disagree after a pass.
            this.imageView.setEnabled(enabledValue);
        }

        if (drawableDirtyFlag != 0L) {
            this.imageView.setImageDrawable(drawable);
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

    /** Public, so VehicleSelectionAdapter can rebind after setting a value. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
