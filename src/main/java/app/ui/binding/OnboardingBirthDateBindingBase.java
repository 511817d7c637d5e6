package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileBirthDateViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;

/**
 * The year of birth step's views and its view model. The 1 passed up matches the single field id 0
 * that the subclass handles.
 */
public abstract class OnboardingBirthDateBindingBase extends ViewDataBinding {

	public final EditText birthDateInput;
	public final PrivacyBlurb privacyBlurb;
	public OnboardingProfileBirthDateViewModel viewModel;

	public OnboardingBirthDateBindingBase(View root, EditText birthDateInput, Object bindingComponent, PrivacyBlurb privacyBlurb) {
		super(bindingComponent, root, 1);
		this.birthDateInput = birthDateInput;
		this.privacyBlurb = privacyBlurb;
	}
}
