/*
 * Binds a station card's sixteen mapped views to a StationDetailsViewModel and redraws only the
 * groups whose observed LiveData changed. setVariable stores the model and forces a full pass. A
 * change to an observed value arrives through onFieldChange, which marks that value's group dirty.
 * executeBindings then reads, registers and writes the views of each dirty group. The dirty mask
 * is shared between these paths under the instance lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.model.Station;
import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel;
import stationdetails.LocationViewState;
import stationdetails.StationDescriptionViewState;
import stationdetails.StationFillViewState;
import stationdetails.VehiclesAtStationViewState;

/**
 * The station card (station_details). Observed values of viewModel: 0 descriptionState (title and
 * subtitle), 1 station (name), 2 locationState (distance in addressText), 3 stationFillState (the
 * docks row), 4 vehiclesAtStationState (label, list and message). Dirty bit 1 << id for each and
 * 32 for a full rebind.
 */
public final class StationDetailsBindingImpl extends StationDetailsBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit 32 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public StationDetailsBindingImpl(View root) {
        // mapBindings fills 17 slots: slot 0 is the root LinearLayout and slots 1 to 16 are the
        // views handed to the superclass.
        this(root, mapBindings(null, root, 17, null, null));
    }

    private StationDetailsBindingImpl(View root, Object[] views) {
        super(null, root, (TextView) views[1], (LinearLayout) views[2], (TextView) views[3], (View) views[4],
                (Button) views[5], (LinearLayout) views[6], (TextView) views[7], (LinearLayout) views[8],
                (TextView) views[9], (TextView) views[10], (TextView) views[11], (View) views[12],
                (RecyclerView) views[13], (ImageView) views[14], (TextView) views[15], (TextView) views[16]);
        ((LinearLayout) views[0]).setTag(null);
        // Clears the mapping tag on each of the 16 child views now held in fields.
        for (int i = 1; i < 17; i++) {
            ((View) views[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != no.talrebex.jalritia.BR.viewModel) {
            return false;
        }
        this.viewModel = (StationDetailsViewModel) variable;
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
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 4, the observed LiveData slots, are handled, and only with fieldId 0 (the
        // whole value changed); returning true lets the base class schedule a rebind.
        if (localFieldId < 0 || localFieldId > 4 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, a change to locationState (id 2) adds bit 4, so the next pass refreshes
            // only the address line.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is read and zeroed in one locked step, so a change that arrives during this
            // pass sets a fresh bit for the next pass and is not lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StationDetailsViewModel model = this.viewModel;
        // 33 is bit 1 plus the full bit 32; the masks 34, 36, 40 and 48 below pair bits 2, 4, 8
        // and 16 with it in the same way.
        if ((flags & 33L) != 0) {
            // With no model, null is registered, which drops the previous observer, and the views
            // are cleared or hidden.
            StationDescriptionViewState description = (StationDescriptionViewState) observe(0, model != null ? model.getDescriptionState() : null);
            this.titleText.setText(description != null ? description.getTitleText() : null);
            this.subtitleText.setText(description != null ? description.getSubtitleText() : null);
            BindingAdapters.setVisible(this.subtitleText, description != null && description.isSubtitleVisible());
        }
        if ((flags & 34L) != 0) {
            Station station = (Station) observe(1, model != null ? model.getStation() : null);
            this.nameText.setText(station != null ? station.getTitle() : null);
        }
        if ((flags & 36L) != 0) {
            LocationViewState location = (LocationViewState) observe(2, model != null ? model.getLocationState() : null);
            this.addressText.setText(location != null ? location.getText() : null);
            BindingAdapters.setVisible(this.addressText, location != null && location.isDistanceToStationVisible());
        }
        if ((flags & 40L) != 0) {
            StationFillViewState fill = (StationFillViewState) observe(3, model != null ? model.getStationFillState() : null);
            BindingAdapters.setVisible(this.row3, fill != null && fill.getShowAvailabilityAtStation());
        }
        if ((flags & 48L) != 0) {
            VehiclesAtStationViewState vehicles = (VehiclesAtStationViewState) observe(4, model != null ? model.getVehiclesAtStationState() : null);
            BindingAdapters.setVisible(this.bikesText, vehicles != null && vehicles.isLabelVisible());
            BindingAdapters.setVisible(this.recyclerView, vehicles != null && vehicles.isListVisible());
            // The list stays enabled when no vehicles state is known; only a present state can
            // disable it.
            this.recyclerView.setEnabled(vehicles == null || vehicles.isListEnabled());
            this.statusText.setText(vehicles != null ? vehicles.getMessage() : null);
            BindingAdapters.setVisible(this.statusText, vehicles != null && vehicles.isMessageVisible());
        }
    }

    /** Registers data under localFieldId and gives its value. */
    private Object observe(int localFieldId, LiveData<?> data) {
        // Registration comes before reading, so later changes to this LiveData reach onFieldChange
        // under the same id.
        updateLiveDataRegistration(localFieldId, data);
        return data != null ? data.getValue() : null;
    }
}
