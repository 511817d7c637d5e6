/*
 * Keeps the map screen's control and banner visibility in step with the map view model's LiveData
 * flags. Setting either variable forces a full rebind, and each LiveData change raises its own bit
 * through onFieldChange. executeBindings then takes the bits and reruns only the matching
 * visibility updates. Each update goes through observe, which re-registers the LiveData in its
 * slot and reads its current value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.ui.map.MapViewModel;
import no.talrebex.jalritia.ui.views.MapAlertBanner;

/**
 * The map screen (fragment_map). Four observed values of mapViewModel: 0 showZoomControls (zoom
 * buttons), 1 showRecenter (my-location icon), 2 showNavigation (compass icon), 3 isAlertVisible
 * (alert banner). Dirty bits 1, 2, 4, 8 for them and 16 for a full rebind.
 */
public final class MapFragmentBinding extends MapBinding {
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 16.
     */
    public long mDirtyFlags = -1L;

    public MapFragmentBinding(View root) {
        // No views are found by id here; mapBindings fills all 12 entries from the layout's tags.
        this(root, mapBindings(null, root, 12, null, null));
    }

    private MapFragmentBinding(View root, Object[] views) {
        super(null, root, (ImageView) views[1], (FrameLayout) views[2], (ImageView) views[3], (ImageView) views[4],
                (ImageView) views[5], (LinearLayout) views[6], (CoordinatorLayout) views[7], (View) views[8],
                (Button) views[9], (MapAlertBanner) views[10], (TextView) views[11]);
        ((FrameLayout) views[0]).setTag(null);
        // Entries 1 to 11 are each cast to View, so every tagged view must have been found; their
        // tags are cleared once the views are held.
        for (int i = 1; i < 12; i++) {
            ((View) views[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Either view model triggers invalidateAll rather than a single bit, so every visibility
        // update reruns and re-registers; an unknown id returns false and changes nothing.
        if (variableId == no.talrebex.jalritia.BR.mapViewModel) {
            this.mapViewModel = (MapViewModel) variable;
        } else if (variableId == no.talrebex.jalritia.BR.mainViewModel) {
            this.mainViewModel = (no.talrebex.jalritia.ui.main.MainViewModel) variable;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit, and every mask in executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 3 count, and only for field id 0, which means the LiveData's value
        // changed. For example, showNavigation in slot 2 raises 1 << 2 = 4.
        if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taken and cleared under the lock, so changes made during this pass leave bits for the
        // next one.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MapViewModel viewModel = this.mapViewModel;
        // 17 = 16 | 1, a full rebind or a showZoomControls change; that one value drives both zoom
        // buttons.
        if ((flags & 17L) != 0) {
            boolean visible = observe(0, viewModel != null ? viewModel.getShowZoomControls() : null);
            BindingAdapters.setVisible(this.zoomInButton, visible);
            BindingAdapters.setVisible(this.zoomOutButton, visible);
        }
        if ((flags & 18L) != 0) {
            BindingAdapters.setVisible(this.myLocationIcon, observe(1, viewModel != null ? viewModel.getShowRecenter() : null));
        }
        if ((flags & 20L) != 0) {
            BindingAdapters.setVisible(this.compassIcon, observe(2, viewModel != null ? viewModel.getShowNavigation() : null));
        }
        // 24 = 16 | 8, the alert banner's slot 3.
        if ((flags & 24L) != 0) {
            BindingAdapters.setVisible(this.alertBanner, observe(3, viewModel != null ? viewModel.isAlertVisible() : null));
        }
    }

    /** Registers data under localFieldId and gives its value, false when it has none. */
    private boolean observe(int localFieldId, LiveData<Boolean> data) {
        // With no view model the data is null, which drops any observer held in that slot;
        // safeUnbox then gives false.
        updateLiveDataRegistration(localFieldId, data);
        return safeUnbox(data != null ? data.getValue() : null);
    }
}
