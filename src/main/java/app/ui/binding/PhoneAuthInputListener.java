/*
 * Pushes user edits on the phone auth screen back into PhoneAuthViewModel's LiveData. fieldId
 * chooses the source: 0 copies phoneInput's text into phoneNumber, 1 copies marketingCheckBox into
 * marketingChecked, and any other value copies pushCheckBox into pushChecked. The binding's
 * viewModel is read at each call, so a swapped view model receives later changes.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel;

public final class PhoneAuthInputListener
implements InverseBindingListener {
    public final int fieldId;
    public final PhoneAuthBinding2 binding;

    public PhoneAuthInputListener(PhoneAuthBinding2 phoneAuthBinding, int n) {
        this.fieldId = n;
        this.binding = phoneAuthBinding;
    }

    @Override
    public final void onChange() {
        // default is written first but only catches ids other than 0 and 1; for example 2 goes to
        // pushCheckBox.
        switch (this.fieldId) {
            default: {
                PhoneAuthBinding phoneAuthBinding = this.binding;
                boolean bl = phoneAuthBinding.pushCheckBox.isChecked();
                PhoneAuthViewModel phoneAuthViewModel = phoneAuthBinding.viewModel;
                if (phoneAuthViewModel == null) break;
                MutableLiveData liveData = phoneAuthViewModel.pushChecked;
                if (liveData == null) break;
                liveData.setValue(bl);
                break;
            }
            case 1: {
                PhoneAuthBinding phoneAuthBinding = this.binding;
                boolean bl = phoneAuthBinding.marketingCheckBox.isChecked();
                PhoneAuthViewModel phoneAuthViewModel = phoneAuthBinding.viewModel;
                if (phoneAuthViewModel == null) break;
                MutableLiveData liveData = phoneAuthViewModel.marketingChecked;
                if (liveData == null) break;
                liveData.setValue(bl);
                break;
            }
            case 0: {
                PhoneAuthBinding phoneAuthBinding = this.binding;
                // The EditText's current text is turned into a String before the null checks, so
                // it is read even when it is then dropped.
                String string2 = TextViewBindingAdapter.getTextString(phoneAuthBinding.phoneInput);
                PhoneAuthViewModel phoneAuthViewModel = phoneAuthBinding.viewModel;
                if (phoneAuthViewModel == null) break;
                MutableLiveData liveData = phoneAuthViewModel.phoneNumber;
                // A missing view model or phoneNumber LiveData drops the edit without error.
                if (liveData == null) break;
                liveData.setValue(string2);
            }
        }
    }
}
