/*
 * Extends the shared summary base with one more view, the payment total. It inflates the summary
 * layout through DataBindingUtil, so the object returned is whichever binding the data binding
 * mapper gives for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import no.talrebex.jalritia.R;

/**
 * The trip summary's binding as its screen inflates it (fragment_trip_state_summary, bound by
 * TripStateSummaryBinding): the summary views, and the payment document's total above its lines.
 */
public abstract class TripSummaryBinding extends TripSummaryBindingBase {

    /**
     * Set once in the constructor; the other views come from the base class.
     */
    public final TextView headerText;

    public TripSummaryBinding(final Object _bindingComponent, final View _root, final Button primaryButton, final Button secondaryButton, final ImageView headerImage,
                              final LinearLayout contentLayout, final TextView titleText, final Button actionButton, final ImageView iconImage,
                              final ProgressBar progressBar, final ProgressBar progressIndicator, final View topDivider, final ImageView statusIconOne, final ImageView statusIconTwo, final ImageView statusIconThree, final View firstSeparator, final ImageView arrowIcon, final ImageView chevronIcon, final View bottomSeparator, final View footerSeparator,
                              final TextView titleLabel, final TextView subtitleLabel, final TextView detailLabel,
                              final TextView priceLabel, final TextView dateLabel, final TextView timeLabel, final TextView headerText) {
        // All views except headerText go to the base class in its parameter order; swapping two
        // arguments of the same type would still compile but would bind the wrong views.
        super(_bindingComponent, _root, primaryButton, secondaryButton, headerImage, contentLayout, titleText, actionButton, iconImage,
                progressBar, progressIndicator, topDivider, statusIconOne, statusIconTwo, statusIconThree, firstSeparator, arrowIcon,
                chevronIcon, bottomSeparator, footerSeparator, titleLabel, subtitleLabel, detailLabel, priceLabel, dateLabel, timeLabel);
        this.headerText = headerText;
    }

    public static TripSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic in its return type, so the result is cast to
        // TripSummaryBinding without an explicit cast.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trip_state_summary, root, attachToRoot);
    }
}
