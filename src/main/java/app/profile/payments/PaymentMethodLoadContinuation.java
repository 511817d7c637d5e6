/*
 * Saves the suspended state of PaymentMethodViewModel.loadPaymentMethod, keeping the cached model
 * between suspension points. On resume, invokeSuspend stores the value in result, sets the highest
 * bit of label and calls loadPaymentMethod again with this object.
 */
package app.profile.payments;

import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PaymentMethodLoadContinuation extends ContinuationImpl {
    public int label;
    public final PaymentMethodViewModel this$0;
    public Object result;
    public PaymentMethodViewModel cachedModel;

    public PaymentMethodLoadContinuation(PaymentMethodViewModel paymentMethodViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentMethodViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return PaymentMethodViewModel.loadPaymentMethod(this.this$0, this);
    }
}
