/*
 * Handles the inverse step of two-way data binding for the checkbox. When the box changes,
 * onChange reads the box's state through the binding and stores it in the view model's isAgreed.
 */
package app.listener;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MediatorLiveData;

import app.ui.binding.BeforeYouRedeemBindingImpl;
import no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel;

/**
 * Writes the before-you-redeem checkbox's checked state back into the view model's isAgreed.
 */
public final class CheckedListener implements InverseBindingListener {
    public final int listenerId;
    public final BeforeYouRedeemBindingImpl binding;

    public CheckedListener(int listenerId, BeforeYouRedeemBindingImpl binding) {
        this.listenerId = listenerId;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        boolean checked = binding.firstCheckBox.isChecked();
        BeforeYouRedeemViewModel viewModel = binding.viewModel;
        // If no view model is bound yet, or isAgreed is null, the change is dropped without an
        // error.
        if (viewModel != null) {
            MediatorLiveData<Boolean> isAgreed = viewModel.isAgreed;
            if (isAgreed != null) {
                // Uses setValue, which LiveData allows only on the main thread.
                isAgreed.setValue(checked);
            }
        }
    }
}
