/*
 * Holds the dock action panel's views, its included station info binding and its view model for
 * the concrete binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import no.talrebex.jalritia.ui.trip.TripStatePhysicalDockActionViewModel;

public abstract class TripPhysicalDockActionBindingBase extends ViewDataBinding {

    public static final int VIEW_MODEL_VARIABLE_ID;

    static {
        VIEW_MODEL_VARIABLE_ID = 0;
    }

    public final Button actionButton;

    public final ImageView iconImage;

    public final TwoLineTextBinding stationInfo;

    public final TextView subtitleText;

    public final TextView titleText;

    public TripStatePhysicalDockActionViewModel viewModel;

    public TripPhysicalDockActionBindingBase(final Object _bindingComponent, final View _root, final Button actionButton,
                                             final TextView titleText, final ImageView iconImage, final TwoLineTextBinding stationInfo, final TextView subtitleText, final TextView detailText) {
        // Two local field ids: 0 for the included station info binding and 1 for the dock action
        // state LiveData.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.stationInfo = stationInfo;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Declared after the constructor but still assigned in it, as Java allows for final fields.
     */
    public final TextView detailText;
}
