package app.profile.payments;

import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel;

public final class PaymentMethodWalletCheck extends u8.i_2 implements B8.e_2 {
    public final PaymentMethodFragment this$0;

    public PaymentMethodWalletCheck(PaymentMethodFragment paymentMethodFragment, s8.d_2 continuation) {
        // Arity 2 matches invoke's two arguments: a scope and a continuation.
        super(2, continuation);
        this.this$0 = paymentMethodFragment;
    }

    @Override
    public final s8.d_2 create(Object value, s8.d_2 completion) {
        return new PaymentMethodWalletCheck(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((PaymentMethodWalletCheck) this.create(((M8.A_2) scope), (s8.d_2) continuation)).invokeSuspend(o8.v_2.a);
        return o8.v_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t8.a_2 coroutineSingletons = t8.a_2.COROUTINE_SUSPENDED;
        a.a_2.c(result);
        final PaymentMethodViewModel viewModel = this.this$0.getViewModel();
        // The wallet is only loaded when the configuration supports it
        if (viewModel.appConfigRepository.appConfig.isWalletSupported()) {
            M8.C_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new LoadWalletCoroutine(viewModel, null), 3);
        }
        return o8.v_2.a;
    }
}
