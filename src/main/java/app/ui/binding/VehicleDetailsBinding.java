/*
 * Holds the vehicle details screen's views, among them two buttons, two containers, a name text,
 * four value texts, a progress bar, a battery view and an included header binding, plus the view
 * model field for a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel;
import no.talrebex.jalritia.ui.views.VehicleBatteryView;

public abstract class VehicleDetailsBinding extends ViewDataBinding {

	public final Button primaryButton;
	public final Button secondaryButton;
	public final LinearLayout detailsContainer;
	public final TextView nameText;
	/**
	 * A child binding, not a View; it is passed in already built, together with the other views.
	 */
	public final TwoLineTextBinding includedHeader;
	public final LinearLayout statusContainer;
	public final TextView firstValueText;
	public final TextView secondValueText;
	public final TextView thirdValueText;
	public final TextView fourthValueText;
	public final ProgressBar loadingProgress;
	public final VehicleBatteryView batteryView;
	public VehicleDetailsViewModel mViewModel;
	public static final int layoutId = 0;

	public VehicleDetailsBinding(Object bindingComponent, View roo, Button primaryButton, Button secondaryButton, LinearLayout detailsContainer, TextView nameText, TwoLineTextBinding includedHeader, LinearLayout statusContainer, TextView firstValueText, TextView secondValueText, TextView thirdValueText, TextView fourthValueText, ProgressBar loadingProgress, VehicleBatteryView batteryView) {
		// Passes 5 observed fields up; the constructor's argument order matches the field
		// declarations, so the twelve arguments after the root are assigned in that same order.
		super(bindingComponent, roo, 5);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.detailsContainer = detailsContainer;
		this.nameText = nameText;
		this.includedHeader = includedHeader;
		this.statusContainer = statusContainer;
		this.firstValueText = firstValueText;
		this.secondValueText = secondValueText;
		this.thirdValueText = thirdValueText;
		this.fourthValueText = fourthValueText;
		this.loadingProgress = loadingProgress;
		this.batteryView = batteryView;
	}

}
