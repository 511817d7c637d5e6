/*
 * Holds the views of the pre-payment screen and the two view models that its two-way checkbox
 * bindings write into. A concrete subclass supplies setViewModel and setPartnerViewModel.
 * CheckedChangeListener reads viewModel and partnerViewModel straight from the public fields and
 * pushes each checkbox's checked state into the matching isTermsAccepted LiveData. The view
 * references are fixed at construction and never reassigned, so a binding always belongs to the
 * view tree it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import include.IncludedLayoutBinding;

import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel;
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel;

public abstract class BeforeYouPayBinding extends ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final Button payButton;
    public final CheckBox agreeCheckBox;
    public final Button secondaryButton;
    public final ImageView iconImage;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final ProgressBar loadingBar;
    public final TextView txtError;
    public final LinearLayout contentLayout;
    public final IncludedLayoutBinding innerBinding;
    public final LinearLayout partnerContainer;
    public final ImageView partnerImage;
    public final CheckBox termsCheckBox;
    public final TextView txtLabel1;
    public final TextView txtLabel2;
    public final TextView txtLabel3;

    /**
     * Read by CheckedChangeListener each time termsCheckBox changes. While this is null, that
     * checkbox's state is not forwarded anywhere.
     */
    public PurchasePartnerViewModel partnerViewModel;

    /**
     * Read by CheckedChangeListener each time agreeCheckBox changes. While this is null, that
     * checkbox's state is dropped.
     */
    public BeforeYouPayViewModel viewModel;

    /**
     * Each view argument is stored as given. Only the binding component and the root view go on to
     * the ViewDataBinding constructor.
     */
    public BeforeYouPayBinding(final Object dataBindingComponent, final View root, final TextView titleText, final TextView subtitleText, final Toolbar toolbar, final ProgressBar progressBar, final Button payButton, final CheckBox agreeCheckBox, final Button secondaryButton, final ImageView iconImage, final TextInputEditText inputEditText, final TextInputLayout inputLayout, final ProgressBar loadingBar, final TextView txtError, final LinearLayout contentLayout, final IncludedLayoutBinding innerBinding, final LinearLayout partnerContainer, final ImageView partnerImage, final CheckBox termsCheckBox, final TextView txtLabel1, final TextView txtLabel2, final TextView txtLabel3) {
        // The 12 sizes the base class's table of observed fields, so a subclass may register
        // observers at local indices 0 through 11.
        super(dataBindingComponent, root, 12);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.payButton = payButton;
        this.agreeCheckBox = agreeCheckBox;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.loadingBar = loadingBar;
        this.txtError = txtError;
        this.contentLayout = contentLayout;
        this.innerBinding = innerBinding;
        this.partnerContainer = partnerContainer;
        this.partnerImage = partnerImage;
        this.termsCheckBox = termsCheckBox;
        this.txtLabel1 = txtLabel1;
        this.txtLabel2 = txtLabel2;
        this.txtLabel3 = txtLabel3;
    }

    /** The third label, as the screen reads it. */
    public TextView getLabelText3() {
        return txtLabel3;
    }

    public abstract void setViewModel(BeforeYouPayViewModel viewModel);

    public abstract void setPartnerViewModel(PurchasePartnerViewModel partnerViewModel);

}
