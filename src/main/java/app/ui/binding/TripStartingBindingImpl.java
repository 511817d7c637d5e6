/*
 * Binds the trip starting screen to a TripStateStartingViewModel and drives an included two-line
 * binding for the station info. The sponsor logo sets the illustration's picture and visibility.
 * The title and subtitle LiveData are passed down as the child's primary and secondary text.
 * Pending work, invalidation and the lifecycle owner all reach the child too, so the child rebinds
 * in step with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.trip.TripStateStartingViewModel;
import style.DockActionStyle;

/**
 * The trip starting screen (fragment_trip_starting): the sponsor's logo and the included station
 * info lines. The mapper builds it and sets the tags. Observed values of viewModel: 0 sponsorLogo,
 * 1 titleText, 2 subtitleText; dirty bit 1 << id for each and 8 for a full rebind.
 */
public final class TripStartingBindingImpl extends androidx.databinding.ViewDataBinding {
    /**
     * Describes one include: under root slot 0, the full_screen_station_info layout goes to mapped
     * slot 2.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"full_screen_station_info"}, new int[]{2},
                new int[]{R.layout.full_screen_station_info});
        // The progress bar and the message are found by id into slots 3 and 4; neither is kept in
        // a field.
        sViewsWithIds.put(R.id.trip_starting_progress, 3);
        sViewsWithIds.put(R.id.trip_starting_message, 4);
    }

    public final ImageView illustration;
    public final TwoLineTextBinding stationInfo;
    public TripStateStartingViewModel viewModel;
    public long mDirtyFlags;

    public TripStartingBindingImpl(Object bindingComponent, View root, ImageView illustration,
            TwoLineTextBinding stationInfo) {
        // Three observed-field slots, one for each LiveData: logo, title and subtitle.
        super(bindingComponent, root, 3);
        this.illustration = illustration;
        this.stationInfo = stationInfo;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != no.talrebex.jalritia.BR.viewModel) {
            return false;
        }
        this.viewModel = (TripStateStartingViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child observes its own LiveData, so it needs the same owner to receive updates.
        this.stationInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports the child's pending work too, so a caller waiting on this binding also waits on
        // the child.
        return this.stationInfo.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The child is invalidated as well, so a full pass also redraws the included lines.
        this.stationInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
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
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TripStateStartingViewModel model = this.viewModel;
        // 9 is bit 1 plus the full bit 8; the masks 10 and 12 pair bits 2 and 4 with it.
        if ((flags & 9L) != 0) {
            DockActionStyle logo = (DockActionStyle) observe(0, model != null ? model.getSponsorLogo() : null);
            // A null logo or a zero resource leaves the current picture; visibility is still set
            // below, and is false when there is no logo.
            if (logo != null && logo.iconResource != 0) {
                BindingAdapters.setImageResource(this.illustration, logo.iconResource);
            }
            BindingAdapters.setVisible(this.illustration, logo != null && logo.visible);
        }
        if ((flags & 10L) != 0) {
            this.stationInfo.setPrimaryText((String) observe(1, model != null ? model.getTitleText() : null));
        }
        if ((flags & 12L) != 0) {
            this.stationInfo.setSecondaryText((String) observe(2, model != null ? model.getSubtitleText() : null));
        }
        // Runs the child's pending bindings now, after its texts were set, so the new texts show
        // in this same pass.
        executeBindingsOn(this.stationInfo);
    }

    /** Registers data under localFieldId and gives its value. */
    private Object observe(int localFieldId, LiveData<?> data) {
        updateLiveDataRegistration(localFieldId, data);
        return data != null ? data.getValue() : null;
    }
}
