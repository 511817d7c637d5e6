/*
 * Holds the views of the email onboarding layout and the view model that the concrete binding
 * reads, with no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileEmailViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;

public abstract class OnboardingEmailBindingBase extends ViewDataBinding {

    public static final int VIEW_MODEL_VARIABLE_ID;

    static {
        VIEW_MODEL_VARIABLE_ID = 0;
    }

    public final CheckBox firstCheckBox;

    public final TextView emailLabel;

    public final EditText emailInput;

    public final PrivacyBlurb privacyBlurb;

    public final CheckBox secondCheckBox;

    /**
     * Read without a lock by executeBindings and OnboardingEmailListener; while null, nothing is
     * loaded into the views and user edits are dropped.
     */
    public OnboardingProfileEmailViewModel viewModel;

    public OnboardingEmailBindingBase(final Object _bindingComponent, final View _root, final CheckBox firstCheckBox, final CheckBox secondCheckBox,
                                      final PrivacyBlurb privacyBlurb, final TextView emailLabel, final EditText emailInput) {
        // Six local field ids, one per LiveData the subclass registers under ids 0 to 5.
        super(_bindingComponent, _root, 6);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.privacyBlurb = privacyBlurb;
        this.emailLabel = emailLabel;
        this.emailInput = emailInput;
    }
}
