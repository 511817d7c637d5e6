package app.ui.binding;

import no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel;

/**
 * Sender brukerens valg i avkrysningsboksene videre til ViewModel.
 */
public final class TermsSecondCheckListener implements androidx.databinding.e_2 {
    public final int mode;
    public final TermsUpdatedBindingImpl binding;

    public TermsSecondCheckListener(TermsUpdatedBindingImpl binding, int mode) {
        super();
        this.mode = mode;
        this.binding = binding;
    }

    /**
     * Mode 0 relays secondCheckBox to secondChecked; every other mode, not only 1, relays
     * fourthCheckBox to fourthChecked. The box state is read when the call happens.
     */
    @Override
    public final void i() {
        switch (mode) {
            case 0:
                {
                    TermsUpdatedBinding binding = this.binding;
                    boolean checked = binding.secondCheckBox.isChecked();
                    TermsUpdatedViewModel model = binding.viewModel;
                    // With no viewModel or a null LiveData field the user's choice is dropped, and
                    // the box is not reset.
                    if (model != null) {
                        androidx.lifecycle.O_2 secondChecked = model.secondChecked;
                        if (secondChecked != null) {
                            secondChecked.k(checked);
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
                        androidx.lifecycle.O_2 fourthChecked = model.fourthChecked;
                        if (fourthChecked != null) {
                            fourthChecked.k(checked);
                        }
                    }
                    return;
                }
        }
    }
}
