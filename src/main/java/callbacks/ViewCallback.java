/*
 * When two-way binding reports a change, onChange writes the view's current value back into its
 * view model. It casts binding to the class its id implies, reads that view's text or checked
 * state, and passes the value to set, which skips a null LiveData.
 */
package callbacks;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.OnboardingBirthDateBindingBase;
import app.ui.binding.OnboardingEmailBindingBase;
import app.ui.binding.OnboardingProfileNameBinding;
import app.ui.binding.OnboardingProfilePostalCodeBinding;
import app.ui.binding.VoucherCodeInputBinding;

/**
 * Two-way listener shared by several bindings: id picks the binding and the view whose state is
 * written back to its view model. 21 birth date, 22 the email screen's second checkbox, 23 first
 * name, 24 postal code, any other id the voucher code. Without a view model the change is dropped.
 */
public final class ViewCallback implements InverseBindingListener {
    /**
     * binding must be the class that this id's case casts to, or onChange throws
     * ClassCastException.
     */
    public final int id;
    public final Object binding;

    public ViewCallback(int id, Object binding) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (id) {
            case 21: {
                OnboardingBirthDateBindingBase b = (OnboardingBirthDateBindingBase) binding;
                // getTextString returns the view's text as a String.
                if (b.viewModel != null) set(b.viewModel.birthDate, TextViewBindingAdapter.getTextString(b.birthDateInput));
                return;
            }
            case 22: {
                OnboardingEmailBindingBase b = (OnboardingEmailBindingBase) binding;
                // The checked state is written as a boxed Boolean.
                if (b.viewModel != null) set(b.viewModel.secondCheckBoxChecked, b.secondCheckBox.isChecked());
                return;
            }
            case 23: {
                OnboardingProfileNameBinding b = (OnboardingProfileNameBinding) binding;
                // This binding and the two below name their view model mViewModel, while the first
                // two name it viewModel.
                if (b.mViewModel != null) set(b.mViewModel.firstName, TextViewBindingAdapter.getTextString(b.firstNameInput));
                return;
            }
            case 24: {
                OnboardingProfilePostalCodeBinding b = (OnboardingProfilePostalCodeBinding) binding;
                if (b.mViewModel != null) set(b.mViewModel.postalCode, TextViewBindingAdapter.getTextString(b.postalCodeInput));
                return;
            }
            // Every id not listed above lands here, so any other binding given an unlisted id
            // fails the cast.
            default: {
                VoucherCodeInputBinding b = (VoucherCodeInputBinding) binding;
                if (b.mViewModel != null) set(b.mViewModel.code, TextViewBindingAdapter.getTextString(b.codeInput));
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void set(MutableLiveData liveData, Object value) {
        if (liveData != null) {
            // setValue notifies observers at once and is allowed only on the main thread.
            liveData.setValue(value);
        }
    }
}
