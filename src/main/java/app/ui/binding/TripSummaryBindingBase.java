/*
 * Holds the views of a trip summary layout and two view models for a concrete binding to use, with
 * no binding logic of its own. The constructor only stores each argument in its field, handing
 * bindingComponent and root to ViewDataBinding with 18 local field ids reserved for observed
 * values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel;
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel;

public abstract class TripSummaryBindingBase extends ViewDataBinding {

    public static final int VIEW_MODEL_VARIABLE_ID;

    static {
        VIEW_MODEL_VARIABLE_ID = 0;
    }

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ImageView headerImage;

    public final ProgressBar progressIndicator;

    public final View topDivider;

    public final ImageView statusIconOne;

    public final ImageView statusIconTwo;

    public final ImageView statusIconThree;

    public final View firstSeparator;

    public final ImageView arrowIcon;

    public final View bottomSeparator;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final Button actionButton;

    public TripStateSummaryViewModel viewModel;

    /**
     * Stored alongside viewModel; nothing here reads either field.
     */
    public MelnoTixViewModel melnoTixViewModel;

    public TripSummaryBindingBase(final Object _bindingComponent, final View _root, final Button primaryButton, final Button secondaryButton, final ImageView headerImage,
                                  final LinearLayout contentLayout, final TextView titleText, final Button actionButton, final ImageView iconImage,
                                  final ProgressBar progressBar, final ProgressBar progressIndicator, final View topDivider, final ImageView statusIconOne, final ImageView statusIconTwo, final ImageView statusIconThree, final View firstSeparator, final ImageView arrowIcon, final ImageView chevronIcon, final View bottomSeparator, final View footerSeparator,
                                  final TextView titleLabel, final TextView subtitleLabel, final TextView detailLabel,
                                  final TextView priceLabel, final TextView dateLabel, final TextView timeLabel) {
        // Reserves 18 local field ids; any id a subclass passes to its registrations must stay
        // below this count.
        super(_bindingComponent, _root, 18);
        // Parameters come in a different order from the field declarations, and many share a type
        // (ImageView, View, TextView, ProgressBar), so a swapped argument still compiles; callers
        // must follow the parameter list, where for example progressBar comes before
        // progressIndicator.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.progressIndicator = progressIndicator;
        this.topDivider = topDivider;
        this.statusIconOne = statusIconOne;
        this.statusIconTwo = statusIconTwo;
        this.statusIconThree = statusIconThree;
        this.firstSeparator = firstSeparator;
        this.arrowIcon = arrowIcon;
        this.chevronIcon = chevronIcon;
        this.bottomSeparator = bottomSeparator;
        this.footerSeparator = footerSeparator;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.priceLabel = priceLabel;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
    }

    /**
     * Declared after the constructor but still assigned in it; final fields may be declared
     * anywhere in the class.
     */
    public final ImageView iconImage;

    public final ProgressBar progressBar;

    public final ImageView chevronIcon;

    public final View footerSeparator;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView detailLabel;

    public final TextView priceLabel;

    public final TextView dateLabel;

    public final TextView timeLabel;
}
