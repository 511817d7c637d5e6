/*
 * Copies one view's current value from a ProfileEditBinding2 into the matching LiveData of its
 * view model when two-way binding reports a change. The index fixed at construction chooses which
 * view and which LiveData are used. The binding's viewModel is read on every onChange(), so a view
 * model assigned later is picked up.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileEditCheckListener implements InverseBindingListener {
    /**
     * 0 selects checkBoxFirst, 1 selects checkBoxThird, 2 selects secondInput, and any other
     * value, negatives included, selects fourthInput.
     */
    public final int mIndex;
    public final ProfileEditBinding2 value;

    public ProfileEditCheckListener(final ProfileEditBinding2 value, final int mIndex) {
        this.mIndex = mIndex;
        this.value = value;
    }

    @Override
    public final void onChange() {
        switch (this.mIndex) {
            default: {
                final ProfileEditBinding binding = this.value;
                // getTextString() turns the view's text into a String for the LiveData.
                final String a = TextViewBindingAdapter.getTextString(binding.fourthInput);
                final ProfileEditViewModel viewModel = binding.viewModel;
                // With no view model, or a null LiveData field, the value is dropped and no error
                // is raised.
                if (viewModel != null) {
                    final MutableLiveData liveData = viewModel.fourthInputText;
                    if (liveData != null) {
                        liveData.setValue(a);
                    }
                }
                return;
            }
            case 2: {
                final ProfileEditBinding binding2 = this.value;
                final String a2 = TextViewBindingAdapter.getTextString(binding2.secondInput);
                final ProfileEditViewModel viewModel2 = binding2.viewModel;
                if (viewModel2 != null) {
                    final MutableLiveData liveData2 = viewModel2.secondInputText;
                    if (liveData2 != null) {
                        liveData2.setValue(a2);
                    }
                }
                return;
            }
            case 1: {
                final ProfileEditBinding binding3 = this.value;
                final boolean checked = binding3.checkBoxThird.isChecked();
                final ProfileEditViewModel viewModel3 = binding3.viewModel;
                if (viewModel3 != null) {
                    final MutableLiveData liveData3 = viewModel3.checkBoxThirdChecked;
                    if (liveData3 != null) {
                        // setValue() takes the boxed boolean and, by the MutableLiveData rule,
                        // must be called on the main thread.
                        liveData3.setValue(checked);
                    }
                }
                return;
            }
            case 0: {
                final ProfileEditBinding binding4 = this.value;
                final boolean checked2 = binding4.checkBoxFirst.isChecked();
                final ProfileEditViewModel viewModel4 = binding4.viewModel;
                if (viewModel4 != null) {
                    final MutableLiveData liveData4 = viewModel4.checkBoxFirstChecked;
                    if (liveData4 != null) {
                        liveData4.setValue(checked2);
                    }
                }
                return;
            }
        }
    }
}
