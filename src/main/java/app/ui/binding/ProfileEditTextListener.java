/*
 * Uses the same inverse-listener scheme for three more views. Index 0 copies checkBoxSecond's
 * checked state into checkBoxSecondChecked, 1 copies firstInput's text into firstInputText, and
 * any other index copies thirdInput's text into thirdInputText. The view model is read from the
 * binding at each change, and a null view model or null LiveData drops the value.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileEditTextListener implements InverseBindingListener {
    public final int mIndex;
    /**
     * Declared as ProfileEditBinding2 but read through ProfileEditBinding fields such as
     * viewModel.
     */
    public final ProfileEditBinding2 value;

    public ProfileEditTextListener(final ProfileEditBinding2 value, final int mIndex) {
        this.mIndex = mIndex;
        this.value = value;
    }

    @Override
    public final void onChange() {
        switch (this.mIndex) {
            // Any index other than 0 or 1, negatives included, lands here and updates
            // thirdInputText.
            default: {
                final ProfileEditBinding binding = this.value;
                final String a2 = TextViewBindingAdapter.getTextString(binding.thirdInput);
                final ProfileEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    final MutableLiveData liveData = viewModel.thirdInputText;
                    if (liveData != null) {
                        liveData.setValue(a2);
                    }
                }
                return;
            }
            case 1: {
                final ProfileEditBinding binding2 = this.value;
                final String a = TextViewBindingAdapter.getTextString(binding2.firstInput);
                final ProfileEditViewModel viewModel2 = binding2.viewModel;
                if (viewModel2 != null) {
                    final MutableLiveData liveData2 = viewModel2.firstInputText;
                    if (liveData2 != null) {
                        liveData2.setValue(a);
                    }
                }
                return;
            }
            case 0: {
                final ProfileEditBinding binding3 = this.value;
                final boolean checked = binding3.checkBoxSecond.isChecked();
                final ProfileEditViewModel viewModel3 = binding3.viewModel;
                if (viewModel3 != null) {
                    final MutableLiveData liveData3 = viewModel3.checkBoxSecondChecked;
                    if (liveData3 != null) {
                        liveData3.setValue(checked);
                    }
                }
                return;
            }
        }
    }
}
