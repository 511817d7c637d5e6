package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.custom.VehicleDescriptionView;
import no.talrebex.jalritia.ui.views.VehicleBatteryView;

/**
 * Base of a vehicle list row (vehicle_item_layout, VehicleItemBinding): the action image, the
 * vehicle's battery and description views, and the row's drawable and enabled values.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final VehicleBatteryView vehicleBattery;
    public final VehicleDescriptionView vehicleDescription;
    public Drawable drawable;
    public Boolean enabled;

    public BaseBinding(Object bindingComponent, View root, ImageView imageView, VehicleBatteryView vehicleBattery,
            VehicleDescriptionView vehicleDescription) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.vehicleBattery = vehicleBattery;
        this.vehicleDescription = vehicleDescription;
    }
}
