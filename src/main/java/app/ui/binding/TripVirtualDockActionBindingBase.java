/*
 * Holds the views of a virtual dock action panel, its included station info binding and its view
 * model for a concrete binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import no.talrebex.jalritia.ui.trip.TripStateVirtualDockActionViewModel;

public abstract class TripVirtualDockActionBindingBase extends ViewDataBinding {

    public static final int VIEW_MODEL_VARIABLE_ID;

    static {
        VIEW_MODEL_VARIABLE_ID = 0;
    }

    public final Button actionButton;

    public final TwoLineTextBinding stationInfo;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView detailText;

    public final TextView statusText;

    public TripStateVirtualDockActionViewModel viewModel;

    /**
     * subtitleText, detailText and statusText are all TextViews passed after stationInfo, so
     * swapping them still compiles; callers must keep the parameter order.
     */
    public TripVirtualDockActionBindingBase(final Object _bindingComponent, final View _root, final Button actionButton, final TextView titleText,
                                            final TwoLineTextBinding stationInfo, final TextView subtitleText, final TextView detailText, final TextView statusText) {
        // Eight local field ids for observed values a subclass registers.
        super(_bindingComponent, _root, 8);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.stationInfo = stationInfo;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
    }

}
