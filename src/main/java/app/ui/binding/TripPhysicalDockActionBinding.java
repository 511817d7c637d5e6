/*
 * Binds a dock action panel to a single DockActionUiState LiveData and forwards two of its texts
 * into an included station info binding. The state is unpacked in three parts, texts, flags and
 * style, and a null part yields null, false or 0 for its values. Dirty bit 1 marks a state change
 * and bit 0 a change reported by the included binding; invalidateAll sets 8 and also invalidates
 * the included binding. executeBindings writes all its views together when the state or a full
 * rebind calls for it, and always finishes by running the included binding's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.trip.DockActionFlags;
import app.trip.DockActionTexts;
import app.trip.DockActionUiState;
import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.ui.trip.TripStatePhysicalDockActionViewModel;
import style.DockActionStyle;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TripPhysicalDockActionBinding extends TripPhysicalDockActionBindingBase {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all; slot 0, the root, includes the station info layout, whose binding
        // fills slot 6.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"full_screen_station_info"}, new int[]{6}, new int[]{2131624063});
        sViewsWithIds = new SparseIntArray();
        // One view id maps to slot 7.
        sViewsWithIds.put(2131427639, 7);
    }

    public long mDirtyFlags;

    /** The mapper's names for the base's titleText, iconImage and detailText. */
    public final TextView hintText;
    public final ImageView illustration;
    public final TextView descriptionText;

    public TripPhysicalDockActionBinding(final Object bindingComponent, final View root, final Button actionButton,
                                         final TextView titleText, final ImageView iconImage,
                                         final TwoLineTextBinding stationInfo, final TextView subtitleText, final TextView detailText) {
        super(bindingComponent,
                root,
                actionButton,
                titleText,
                iconImage,
                stationInfo,
                subtitleText,
                detailText);
        // These aliases hold the same objects as the base fields, so either name reaches the same
        // view.
        this.hintText = titleText;
        this.illustration = iconImage;
        this.descriptionText = detailText;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its LiveData with the same
        // lifecycle as this one.
        this.stationInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it.
        if (this.stationInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 8; bit 3 is in the view-model mask, so the state is
            // reloaded anyway.
            this.mDirtyFlags = 8L;
        }
        this.stationInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // Local id 0 is the included station info binding and id 1 the dock action state
        // registered in executeBindings; each sets a dirty bit only for field id 0.
        switch (localFieldId) {
            case 0:
                return this.onChangeStationInfo((TwoLineTextBinding) obj, fieldId);
            case 1:
                return this.onChangeViewModelDockActionState((MutableLiveData<DockActionUiState>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TripStatePhysicalDockActionViewModel viewModel = this.viewModel;
        // bit 1: dock action state live data, bit 3: full rebind
        final long viewModelFlags = flags & 0xEL;
        boolean actionVisible = false;
        String secondaryText;
        boolean titleVisible;
        String subtitle;
        String detail;
        int iconResource;
        String primaryText;
        boolean iconVisible;
        if (viewModelFlags != 0L) {
            LiveData<DockActionUiState> dockActionState;
            if (viewModel != null) {
                dockActionState = viewModel.dockActionState;
            } else {
                dockActionState = null;
            }
            // Registered on every pass through this branch, so a replaced or null LiveData moves
            // the observer with it.
            this.updateLiveDataRegistration(1, dockActionState);

            final DockActionUiState value;
            if (dockActionState != null) {
                value = dockActionState.getValue();
            } else {
                value = null;
            }
            DockActionTexts texts;
            DockActionFlags actionFlags;
            DockActionStyle style;
            // A null state, or a null part of it, leaves that part's values at null, false or 0,
            // which the setters below then apply.
            if (value != null) {
                texts = value.texts;
                actionFlags = value.flags;
                style = value.style;
            } else {
                style = null;
                texts = null;
                actionFlags = null;
            }
            if (texts != null) {
                secondaryText = texts.secondaryText;
                primaryText = texts.primaryText;
            } else {
                primaryText = null;
                secondaryText = null;
            }
            if (actionFlags != null) {
                titleVisible = actionFlags.titleVisible;
                subtitle = actionFlags.subtitle;
                detail = actionFlags.detail;
                actionVisible = actionFlags.actionVisible;
            } else {
                actionVisible = false;
                subtitle = null;
                detail = null;
                titleVisible = false;
            }
            if (style != null) {
                iconResource = style.iconResource;
                iconVisible = style.iconVisible;
            } else {
                iconResource = 0;
                iconVisible = false;
            }
        } else {
            iconResource = 0;
            iconVisible = false;
            primaryText = null;
            secondaryText = null;
            subtitle = null;
            detail = null;
            titleVisible = false;
        }
        if (viewModelFlags != 0L) {
            // All eight values are written together, so one state change refreshes every view even
            // when only one field of the state differs.
            BindingAdapters.setVisible(this.actionButton, actionVisible);
            BindingAdapters.setVisible(this.titleText, titleVisible);
            BindingAdapters.setIconResource(this.iconImage, iconResource);
            BindingAdapters.setVisible(this.iconImage, iconVisible);
            this.stationInfo.setPrimaryText(primaryText);
            this.stationInfo.setSecondaryText(secondaryText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
        // Runs outside the mask check, so on every pass the included binding applies the texts set
        // above along with its own pending changes.
        executeBindingsOn(this.stationInfo);
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelDockActionState(final MutableLiveData<DockActionUiState> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeStationInfo(final TwoLineTextBinding twoLineTextBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

}
