package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileNameViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;

/**
 * Holds the name step's two inputs, the privacy blurb and the view model. The 2 passed up matches
 * the two local field ids, 0 and 1, that the subclass's onFieldChange() handles.
 */
public abstract class OnboardingProfileNameBinding extends ViewDataBinding {

	public static final int layoutId = 0;
	public final EditText firstNameInput;
	public final EditText lastNameInput;
	public final PrivacyBlurb privacyBlurb;
	public OnboardingProfileNameViewModel mViewModel;

	public OnboardingProfileNameBinding(Object bindingComponent, View roo, EditText firstNameInput, EditText lastNameInput, PrivacyBlurb privacyBlurb) {
		super(bindingComponent, roo, 2);
		this.firstNameInput = firstNameInput;
		this.lastNameInput = lastNameInput;
		this.privacyBlurb = privacyBlurb;
	}

}
