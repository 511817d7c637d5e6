/*
 * Abstract data-binding base for a card screen. It keeps final references to the toolbar, the card
 * panel, a progress bar, three text views, an action button and the root LinearLayout, and it has
 * a viewModel slot. The static inflate() inflates the layout and passes the resulting view to
 * BelnoVioCardBinding2, which is the object callers receive.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.layouts.CardPanel;

import no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel;

public abstract class BelnoVioCardBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT;
    public final LinearLayout rootLayout;
    public final ProgressBar loadingBar;
    public final TextView titleText;
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView messageText;
    public final CardPanel cardPanel;
    public final Toolbar toolbar;
    public BelnoVioCardViewModel viewModel;

    static {
        DEFAULT = 0;
    }

    public BelnoVioCardBinding(Object bindingComponent, View root, LinearLayout rootLayout, ProgressBar loadingBar,
            TextView titleText, Button actionButton, TextView subtitleText, TextView messageText,
            CardPanel cardPanel, Toolbar toolbar) {
        // The 1 makes ViewDataBinding reserve one slot for observable registrations made by an
        // implementation.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.cardPanel = cardPanel;
        this.toolbar = toolbar;
    }

    /** Inflates fragment_milan_atm_details and binds it. */
    public static BelnoVioCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent) {
        // When attachToParent is true and container is non-null, LayoutInflater.inflate returns
        // the container rather than the inflated layout, so the container is the view handed on.
        return new BelnoVioCardBinding2(inflater.inflate(no.talrebex.jalritia.R.layout.fragment_milan_atm_details, container, attachToParent));
    }
}
