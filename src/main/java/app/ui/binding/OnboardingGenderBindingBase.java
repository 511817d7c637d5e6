/*
 * Holds the gender picker's views and view model for the concrete binding, with no binding logic
 * of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileGenderViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;

public abstract class OnboardingGenderBindingBase extends ViewDataBinding {

    public static final int VIEW_MODEL_VARIABLE_ID;

    static {
        VIEW_MODEL_VARIABLE_ID = 0;
    }

    public final PrivacyBlurb privacyBlurb;

    public final TextView femaleOption;

    public final TextView maleOption;

    public final TextView otherOption;

    /**
     * Read by both executeBindings and the click callback in the subclass; while null, taps do
     * nothing and colors load as 0.
     */
    public OnboardingProfileGenderViewModel viewModel;

    public OnboardingGenderBindingBase(final Object bindingComponent, final View root, final PrivacyBlurb privacyBlurb, final TextView femaleOption,
                                       final TextView maleOption, final TextView otherOption) {
        // Three local field ids, 0 to 2, for the other, female and male color LiveData.
        super(bindingComponent, root, 3);
        this.privacyBlurb = privacyBlurb;
        this.femaleOption = femaleOption;
        this.maleOption = maleOption;
        this.otherOption = otherOption;
    }

}
