/*
 * Holds the suspended state of PaymentMethodViewModel.loadPaymentMethods between resumptions: the
 * view model, the last resumed value, a resume label and a view model slot kept across the
 * suspension.
 */
package app.profile.payments;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel;

public final class PaymentMethodLoadContinuation2 extends ContinuationImpl {

    public PaymentMethodViewModel tempViewModel;
    public final PaymentMethodViewModel viewModel;
    public Object result;
    public int continuationLabel;

    public PaymentMethodLoadContinuation2(final PaymentMethodViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object result;
        this.result = value;
        // Setting the label's sign bit marks a resumption. loadPaymentMethods is then re-entered
        // with this object in place of a new continuation.
        continuationLabel |= Integer.MIN_VALUE;
        result = PaymentMethodViewModel.loadPaymentMethods(viewModel, this);
        return result;
    }
}
