package app.profile.payments;

import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel;

public final class PaymentMethodContinuation extends u8.c_2 {
    public int label;
    public final PaymentMethodViewModel this$0;
    public Object result;
    public PaymentMethodViewModel cachedModel;

    public PaymentMethodContinuation(PaymentMethodViewModel viewModel, s8.d_2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit, then re-enters fetchPaymentMethods with this object, so it
        // resumes from the state kept here instead of starting fresh.
        this.label |= 0x80000000;
        return PaymentMethodViewModel.fetchPaymentMethods(this.this$0, this);
    }
}
