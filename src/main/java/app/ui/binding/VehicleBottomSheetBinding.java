/*
 * Holds the vehicle bottom sheet's title and subtitle texts, two buttons, battery and description
 * views, and the view model field for a concrete subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.custom.VehicleDescriptionView;
import no.talrebex.jalritia.ui.vehicle.VehicleBottomSheetViewModel;
import no.talrebex.jalritia.ui.views.VehicleBatteryView;

public abstract class VehicleBottomSheetBinding extends ViewDataBinding {

	public final Button primaryButton;
	public final Button secondaryButton;
	public final VehicleBatteryView batteryView;
	public final VehicleDescriptionView descriptionView;
	public final TextView subtitleText;
	public final TextView titleText;
	public VehicleBottomSheetViewModel mViewModel;
	public static final int layoutId = 0;

	public VehicleBottomSheetBinding(Object bindingComponent, View roo, TextView titleText, TextView subtitleText, Button primaryButton, Button secondaryButton, VehicleBatteryView batteryView, VehicleDescriptionView descriptionView) {
		// Passes 3 observed fields up; the constructor takes the two texts before the buttons, an
		// order callers must follow, unlike the field declarations.
		super(bindingComponent, roo, 3);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.batteryView = batteryView;
		this.descriptionView = descriptionView;
	}

}
