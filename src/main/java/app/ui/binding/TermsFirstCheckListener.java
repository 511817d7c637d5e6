/*
 * Inverse-binding listener that copies a checkbox's checked state into the TermsUpdatedViewModel
 * after the box is toggled; TermsUpdatedBindingImpl installs it through
 * CompoundButtonBindingAdapter. Mode 0 reads firstCheckBox into firstChecked, and any other mode
 * reads thirdCheckBox into thirdChecked.
 */
package app.ui.binding;

import no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel;

/**
 * Synkroniserer avkrysningsboksene med ViewModel når brukeren krysser av eller fravelger.
 */
public final class TermsFirstCheckListener implements androidx.databinding.InverseBindingListener {
    public final int mode;
    public final TermsUpdatedBindingImpl binding;

    public TermsFirstCheckListener(TermsUpdatedBindingImpl binding, int mode) {
        super();
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // Only 0 is matched exactly; 1 and every other value fall through to the third-box branch.
        switch (mode) {
            case 0:
                {
                    TermsUpdatedBinding binding = this.binding;
                    boolean checked = binding.firstCheckBox.isChecked();
                    TermsUpdatedViewModel model = binding.viewModel;
                    // A missing viewModel or LiveData drops the change, so the checkbox keeps its
                    // new state while the model is left unchanged.
                    if (model != null) {
                        androidx.lifecycle.MutableLiveData firstChecked = model.firstChecked;
                        if (firstChecked != null) {
                            firstChecked.setValue(checked);
                        }
                    }
                    return;
                }
            default:
                {
                    TermsUpdatedBinding binding = this.binding;
                    boolean checked = binding.thirdCheckBox.isChecked();
                    TermsUpdatedViewModel model = binding.viewModel;
                    if (model != null) {
                        androidx.lifecycle.MutableLiveData thirdChecked = model.thirdChecked;
                        if (thirdChecked != null) {
                            thirdChecked.setValue(checked);
                        }
                    }
                    return;
                }
        }
    }
}
