/*
 * Forwards a checkbox toggle on the pre-payment screen into a view model's isTermsAccepted
 * LiveData, the inverse half of a two-way binding. The listenerId chosen at construction picks the
 * pair: 0 links agreeCheckBox to viewModel, and any other id links termsCheckBox to
 * partnerViewModel.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel;
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel;

public final class CheckedChangeListener implements InverseBindingListener {
    public final int listenerId;
    public final BeforeYouPayBindingImpl binding;

    public CheckedChangeListener(BeforeYouPayBindingImpl beforeYouPayBindingImpl, int i) {
        this.listenerId = i;
        this.binding = beforeYouPayBindingImpl;
    }

    @Override
    public final void onChange() {
        // Only id 0 is handled on its own. For example, an id of 1 or 7 lands in the default
        // branch and writes the partner model.
        switch (listenerId) {
            case 0: {
                BeforeYouPayBinding targetBinding = this.binding;
                boolean z = targetBinding.agreeCheckBox.isChecked();
                BeforeYouPayViewModel beforeYouPayViewModel = targetBinding.viewModel;

                // A missing view model or LiveData drops the change silently, and the checkbox
                // keeps its checked state either way.
                if (beforeYouPayViewModel != null) {
                    androidx.lifecycle.MutableLiveData acceptTermsLiveData = beforeYouPayViewModel.isTermsAccepted;
                    if (acceptTermsLiveData != null) {
                        acceptTermsLiveData.setValue(z);
                    }
                }
                return;
            }
            default: {
                BeforeYouPayBinding targetBinding = this.binding;
                boolean z = targetBinding.termsCheckBox.isChecked();
                PurchasePartnerViewModel purchasePartnerViewModel = targetBinding.partnerViewModel;

                if (purchasePartnerViewModel != null) {
                    androidx.lifecycle.MutableLiveData acceptTermsLiveData = purchasePartnerViewModel.isTermsAccepted;
                    if (acceptTermsLiveData != null) {
                        acceptTermsLiveData.setValue(z);
                    }
                }
                return;
            }
        }
    }
}
