package app.profile.payments;

import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel;

public final class PaymentMethodLoadContinuation extends u8.c_2 {
    public int label;
    public final PaymentMethodViewModel this$0;
    public Object result;
    public PaymentMethodViewModel cachedModel;

    public PaymentMethodLoadContinuation(PaymentMethodViewModel paymentMethodViewModel, s8.d_2 continuation) {
        super(continuation);
        this.this$0 = paymentMethodViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks label with the sign bit and re-enters loadPaymentMethod with this object, so the
        // call picks up its saved step.
        this.label |= 0x80000000;
        return PaymentMethodViewModel.loadPaymentMethod(this.this$0, this);
    }
}
