/*
 * Inverse-binding listener that copies a checkbox's checked state into the TermsUpdatedViewModel
 * after the box is toggled; TermsUpdatedBindingImpl installs it through
 * CompoundButtonBindingAdapter. Mode 0 reads secondCheckBox into secondChecked, and any other mode
 * reads fourthCheckBox into fourthChecked.
 */
package app.ui.binding;

import no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel;

/**
 * Sender brukerens valg i avkrysningsboksene videre til ViewModel.
 */
public final class TermsSecondCheckListener implements androidx.databinding.InverseBindingListener {
    public final int mode;
    public final TermsUpdatedBindingImpl binding;

    public TermsSecondCheckListener(TermsUpdatedBindingImpl binding, int mode) {
        super();
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // Only 0 is matched exactly; 1 and every other value fall through to the fourth-box
        // branch.
        switch (mode) {
            case 0:
                {
                    TermsUpdatedBinding binding = this.binding;
                    boolean checked = binding.secondCheckBox.isChecked();
                    TermsUpdatedViewModel model = binding.viewModel;
                    // A missing viewModel or LiveData drops the change, so the checkbox keeps its
                    // new state while the model is left unchanged.
                    if (model != null) {
                        androidx.lifecycle.MutableLiveData secondChecked = model.secondChecked;
                        if (secondChecked != null) {
                            secondChecked.setValue(checked);
                        }
                    }
                    return;
                }
            default:
                {
                    TermsUpdatedBinding binding = this.binding;
                    boolean checked = binding.fourthCheckBox.isChecked();
                    TermsUpdatedViewModel model = binding.viewModel;
                    if (model != null) {
                        androidx.lifecycle.MutableLiveData fourthChecked = model.fourthChecked;
                        if (fourthChecked != null) {
                            fourthChecked.setValue(checked);
                        }
                    }
                    return;
                }
        }
    }
}
