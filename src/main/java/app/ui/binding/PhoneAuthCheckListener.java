/*
 * Copies a checkbox's checked state from PhoneAuthBinding2 back into the view model's LiveData
 * when data binding reports a change. fieldId, fixed at construction, picks the pair: 0 is
 * termsCheckBox to termsChecked, and any other value is smsCheckBox to smsChecked.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel;

public final class PhoneAuthCheckListener
implements InverseBindingListener {
    public final int fieldId;
    public final PhoneAuthBinding2 binding;

    public PhoneAuthCheckListener(PhoneAuthBinding2 phoneAuthBinding, int n) {
        this.fieldId = n;
        this.binding = phoneAuthBinding;
    }

    @Override
    public final void onChange() {
        // default is written first but still only catches ids other than 0; for example 1 or 5
        // both go to smsCheckBox.
        switch (this.fieldId) {
            default: {
                PhoneAuthBinding phoneAuthBinding = this.binding;
                boolean bl = phoneAuthBinding.smsCheckBox.isChecked();
                PhoneAuthViewModel phoneAuthViewModel = phoneAuthBinding.viewModel;
                // With no view model, or no LiveData on it, the new state is dropped, not queued.
                if (phoneAuthViewModel == null) break;
                MutableLiveData liveData = phoneAuthViewModel.smsChecked;
                if (liveData == null) break;
                // MutableLiveData.setValue must run on the main thread.
                liveData.setValue(bl);
                break;
            }
            case 0: {
                PhoneAuthBinding phoneAuthBinding = this.binding;
                boolean bl = phoneAuthBinding.termsCheckBox.isChecked();
                PhoneAuthViewModel phoneAuthViewModel = phoneAuthBinding.viewModel;
                if (phoneAuthViewModel == null) break;
                MutableLiveData liveData = phoneAuthViewModel.termsChecked;
                if (liveData == null) break;
                liveData.setValue(bl);
            }
        }
    }
}
