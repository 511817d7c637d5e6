package app.profile.payments;

import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel;

public final class PaymentMethodRefreshContinuation extends u8.c_2 {
    public int label;
    public final PaymentMethodViewModel this$0;
    public Object result;
    public PaymentMethodViewModel cachedModel;

    public PaymentMethodRefreshContinuation(PaymentMethodViewModel paymentMethodViewModel, s8.d_2 continuation) {
        super(continuation);
        this.this$0 = paymentMethodViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before re-entry, so refreshPaymentMethod treats this object as a
        // resumed frame rather than a new call.
        this.label |= 0x80000000;
        return PaymentMethodViewModel.refreshPaymentMethod(this.this$0, this);
    }
}
