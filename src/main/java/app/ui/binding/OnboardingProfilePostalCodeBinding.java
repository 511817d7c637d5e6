/*
 * Holds the postal code input, the privacy blurb and the view model for the postal code step; the
 * constructor takes the root view first and the binding component third.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfilePostalCodeViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;

public abstract class OnboardingProfilePostalCodeBinding extends ViewDataBinding {

	public final EditText postalCodeInput;
	public final PrivacyBlurb privacyBlurb;
	public static final int layoutId = 0;
	public OnboardingProfilePostalCodeViewModel mViewModel;

	public OnboardingProfilePostalCodeBinding(View roo, EditText postalCodeInput, Object bindingComponent, PrivacyBlurb privacyBlurb) {
		// One observed field, matching local field id 0 in the subclass's onFieldChange().
		super(bindingComponent, roo, 1);
		this.postalCodeInput = postalCodeInput;
		this.privacyBlurb = privacyBlurb;
	}

}
