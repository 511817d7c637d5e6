package listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.OnboardingProfileNameBinding;
import app.ui.binding.SmsOtpAuthBinding;

/**
 * Two-way text listener shared by two bindings: id 4 writes the last name input back to its view
 * model, any other id the SMS code input. Without a view model the change is dropped.
 */
public final class TextChangeListener implements InverseBindingListener {
    public final int id;
    public final Object binding;

    public TextChangeListener(int id, Object binding) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        MutableLiveData<String> target;
        String text;
        if (id == 4) {
            OnboardingProfileNameBinding b = (OnboardingProfileNameBinding) binding;
            text = TextViewBindingAdapter.getTextString(b.lastNameInput);
            target = b.mViewModel != null ? b.mViewModel.lastName : null;
        } else {
            SmsOtpAuthBinding b = (SmsOtpAuthBinding) binding;
            text = TextViewBindingAdapter.getTextString(b.inputEditText);
            target = b.viewModel != null ? b.viewModel.code : null;
        }
        if (target != null) {
            target.setValue(text);
        }
    }
}
