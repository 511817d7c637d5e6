/*
 * Carries user edits from the email screen back into its view model: data binding calls onChange
 * after a watched view changes, and the listener id chosen at construction decides which view is
 * read and which MutableLiveData receives the value.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileEmailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnboardingEmailListener implements InverseBindingListener {

    public final OnboardingEmailBinding binding;
    public final int listenerId;

    public OnboardingEmailListener(OnboardingEmailBinding binding, int listenerId) {
        this.listenerId = listenerId;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        OnboardingEmailBindingBase b = binding;
        // Id 0 handles the first check box; every other id, which is 1 as OnboardingEmailBinding
        // builds it, handles the email text.
        switch (listenerId) {
            case 0: {
                boolean checked_first = b.firstCheckBox.isChecked();
                OnboardingProfileEmailViewModel viewModel = b.viewModel;
                // With no view model or no LiveData the new value is dropped; setValue must run on
                // the main thread, as MutableLiveData requires.
                if (viewModel != null) {
                    MutableLiveData<Boolean> checked = viewModel.firstCheckBoxChecked;
                    if (checked != null) {
                        checked.setValue(checked_first);
                    }
                }
                return;
            }
            default: {
                String text = TextViewBindingAdapter.getTextString(b.emailInput);
                OnboardingProfileEmailViewModel viewModel = b.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> mutableLiveData = viewModel.email;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(text);
                    }
                }
                return;
            }
        }
    }
}
