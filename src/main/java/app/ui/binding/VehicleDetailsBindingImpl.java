/*
 * Shows a vehicle view model's five LiveData values on the details layout and its included station
 * header. The constructor maps 13 slots, clears the tags of every slot except slot 5, the header's
 * binding, and calls invalidateAll, which sets the full-rebind bit 32 and also invalidates the
 * header. A registered LiveData that changes makes onFieldChange OR 1 << localFieldId into
 * mDirtyFlags. executeBindings then takes and clears the flags under the lock, refreshes only the
 * groups whose own bit or bit 32 is set, registers each LiveData again through observe, and
 * finally runs the header's own bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.R;
import no.talrebex.jalritia.model.PriceMatrixLine;
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel;
import no.talrebex.jalritia.ui.views.VehicleBatteryView;
import vehicledetails.VehicleButtonsState;
import vehicledetails.VehiclePricesState;

/**
 * The vehicle details (fragment_vehicle_details). Observed values of mViewModel: 0 stationLabel
 * (the included header), 1 vehicleLabel, 2 isLoading, 3 buttonsState, 4 pricesState (the four value
 * texts: the reservation prices' heading and lines, the trip prices' heading and lines). Dirty bit
 * 1 << id for each and 32 for a full rebind.
 */
public final class VehicleDetailsBindingImpl extends VehicleDetailsBinding {
    /**
     * Thirteen slots, one for each entry mapBindings returns and the constructor casts.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(13);

    static {
        // The root, slot 0, includes full_screen_station_info, whose binding lands in slot 5
        // rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"full_screen_station_info"}, new int[]{5},
                new int[]{R.layout.full_screen_station_info});
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces that with 32.
     */
    public long mDirtyFlags = -1L;

    public VehicleDetailsBindingImpl(View root) {
        this(root, mapBindings(null, root, 13, sIncludes, null));
    }

    private VehicleDetailsBindingImpl(View root, Object[] views) {
        super(null, root, (Button) views[1], (Button) views[2], (LinearLayout) views[3], (TextView) views[4],
                (TwoLineTextBinding) views[5], (LinearLayout) views[6], (TextView) views[7], (TextView) views[8],
                (TextView) views[9], (TextView) views[10], (ProgressBar) views[11], (VehicleBatteryView) views[12]);
        ((LinearLayout) views[0]).setTag(null);
        for (int i = 1; i < 13; i++) {
            // Slot 5 holds the header's binding, not a View, so casting it to View would throw.
            if (i != 5) {
                ((View) views[i]).setTag(null);
            }
        }
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false and leave the current model untouched.
        if (variableId != no.talrebex.jalritia.BR.viewModel) {
            return false;
        }
        this.mViewModel = (VehicleDetailsViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes LiveData of its own, so it needs the same owner to receive updates.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header counts as well, because this binding runs the header's bindings at the
        // end of its own pass.
        return this.includedHeader.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        // The header is invalidated too, so a full rebind also redraws the station label's
        // surroundings.
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 4 are registered here, and any fieldId other than 0 is ignored.
        if (localFieldId < 0 || localFieldId > 4 || fieldId != 0) {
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
        VehicleDetailsViewModel model = this.mViewModel;
        // 33 is 32 | 1. For example, flags 2 (only vehicleLabel changed) skips this group, since 2
        // & 33 is 0, but runs the next one, since 2 & 34 is 2.
        if ((flags & 33L) != 0) {
            this.includedHeader.setPrimaryText((String) observe(0, model != null ? model.getStationLabel() : null));
        }
        if ((flags & 34L) != 0) {
            this.nameText.setText((String) observe(1, model != null ? model.getVehicleLabel() : null));
        }
        if ((flags & 36L) != 0) {
            // safeUnbox turns a missing model or an unset value into false, so the progress bar is
            // gone.
            BindingAdapters.setVisible(this.loadingProgress, safeUnbox((Boolean) observe(2, model != null ? model.isLoading() : null)));
        }
        if ((flags & 40L) != 0) {
            VehicleButtonsState buttons = (VehicleButtonsState) observe(3, model != null ? model.getButtonsState() : null);
            BindingAdapters.setText(this.primaryButton, buttons != null ? buttons.getPrimaryText() : null);
            // The primary button is hidden while the buttons state is loading, even if it is
            // otherwise visible.
            BindingAdapters.setVisible(this.primaryButton, buttons != null && buttons.getPrimaryVisible() && !buttons.isLoading());
            this.primaryButton.setEnabled(buttons != null && buttons.getPrimaryEnabled());
            BindingAdapters.setText(this.secondaryButton, buttons != null ? buttons.getSecondaryText() : null);
            // Why the primary button is off: the pass lacks the vehicle's category, or the vehicle is taken.
            TextView message = getRoot().findViewById(R.id.vehicleDetailsMessage);
            BindingAdapters.setText(message, buttons != null ? buttons.getMessage() : null);
            BindingAdapters.setVisible(message, buttons != null && buttons.getMessageVisible());
        }
        // 48 is 32 | 16, so it runs on a full rebind or when pricesState changes.
        if ((flags & 48L) != 0) {
            VehiclePricesState prices = (VehiclePricesState) observe(4, model != null ? model.getPricesState() : null);
            // The whole container is gone when neither section is visible.
            BindingAdapters.setVisible(this.statusContainer,
                    prices != null && (prices.getReservationPricesVisible() || prices.getTripPricesVisible()));
            // The reservation section (its heading, then its lines) and the trip section.
            boolean reservation = prices != null && prices.getReservationPricesVisible();
            BindingAdapters.setVisible(this.firstValueText, reservation);
            BindingAdapters.setVisible(this.secondValueText, reservation);
            // The lines are set even while the section is hidden, so they are ready when it shows.
            this.secondValueText.setText(prices != null ? lines(prices.getReservationPrices()) : null);
            boolean trip = prices != null && prices.getTripPricesVisible();
            BindingAdapters.setVisible(this.thirdValueText, trip);
            BindingAdapters.setVisible(this.fourthValueText, trip);
            this.fourthValueText.setText(prices != null ? lines(prices.getTripPrices()) : null);
        }
        // This runs last, after the header's primary text has been set above.
        executeBindingsOn(this.includedHeader);
    }

    /** One price a line: what it is for, then its price. */
    private String lines(java.util.List<PriceMatrixLine> prices) {
        // A newline goes only between entries, so there is no trailing one, and an empty list
        // gives an empty string.
        StringBuilder text = new StringBuilder();
        for (PriceMatrixLine line : prices) {
            if (text.length() > 0) {
                text.append('\n');
            }
            // Each entry is formatted through vehicle_price_line with its info text and price
            // text.
            text.append(getRoot().getContext().getString(R.string.vehicle_price_line, line.getItemInfoText(), line.getItemPriceText()));
        }
        return text.toString();
    }

    /** Registers data under localFieldId and gives its value. */
    private Object observe(int localFieldId, LiveData<?> data) {
        // Registering again on every pass keeps slot localFieldId tied to the LiveData the model
        // holds now.
        updateLiveDataRegistration(localFieldId, data);
        // Returns the current value as it stands, which is null when there is no LiveData or
        // nothing has been set yet.
        return data != null ? data.getValue() : null;
    }
}
