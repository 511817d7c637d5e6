/*
 * Holds the active trip banner's eight views and its TripViewModel for a subclass that binds them;
 * this class keeps no dirty state and binds nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import no.talrebex.jalritia.ui.custom.VehicleDescriptionView;
import no.talrebex.jalritia.ui.trip.TripViewModel;
import no.talrebex.jalritia.ui.views.VehicleBatteryView;

/**
 * The active trip banner's views: its title, subtitle and extra time, the vehicle, and the two
 * action buttons with their progress indicator.
 */
public abstract class TripBaseBinding extends androidx.databinding.ViewDataBinding {
    public final TextView extraTimeView;
    public final TextView subtitleView;
    public final Button primaryActionButton;
    public final ProgressBar actionProgressBar;
    public final Button secondaryActionButton;
    public final TextView titleView;
    public final VehicleBatteryView batteryView;
    public final VehicleDescriptionView vehicleDescriptionView;
    /**
     * Left null by this constructor; a subclass assigns it.
     */
    public TripViewModel viewModel;

    public TripBaseBinding(Object bindingComponent, View root, TextView extraTimeView, TextView subtitleView,
            Button primaryActionButton, ProgressBar actionProgressBar, Button secondaryActionButton,
            TextView titleView, VehicleBatteryView batteryView, VehicleDescriptionView vehicleDescriptionView) {
        // The last argument makes the base class reserve two observed-field slots, which a
        // subclass fills with its LiveData registrations.
        super(bindingComponent, root, 2);
        // Each view argument is stored as given; this constructor does not check any of them for
        // null.
        this.extraTimeView = extraTimeView;
        this.subtitleView = subtitleView;
        this.primaryActionButton = primaryActionButton;
        this.actionProgressBar = actionProgressBar;
        this.secondaryActionButton = secondaryActionButton;
        this.titleView = titleView;
        this.batteryView = batteryView;
        this.vehicleDescriptionView = vehicleDescriptionView;
    }
}
