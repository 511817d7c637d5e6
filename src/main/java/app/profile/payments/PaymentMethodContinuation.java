/*
 * Saves the suspended state of PaymentMethodViewModel.fetchPaymentMethods, keeping the cached
 * model between suspension points. On resume, invokeSuspend stores the value, sets the highest bit
 * of label and calls fetchPaymentMethods again with this object.
 */
package app.profile.payments;

import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PaymentMethodContinuation extends ContinuationImpl {
    public int label;
    public final PaymentMethodViewModel this$0;
    public Object result;
    public PaymentMethodViewModel cachedModel;

    public PaymentMethodContinuation(PaymentMethodViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return PaymentMethodViewModel.fetchPaymentMethods(this.this$0, this);
    }
}
