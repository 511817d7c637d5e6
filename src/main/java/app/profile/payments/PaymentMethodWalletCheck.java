/*
 * Coroutine body run against a PaymentMethodFragment. When invoked it fetches the fragment's
 * PaymentMethodViewModel and, if the app configuration allows the wallet, starts
 * LoadWalletCoroutine in the view model's scope. The lambda itself never suspends and returns Unit
 * at once, so the wallet load runs on its own, bound to the view model's scope rather than the
 * caller's.
 */
package app.profile.payments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel;

public final class PaymentMethodWalletCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodFragment this$0;

    public PaymentMethodWalletCheck(PaymentMethodFragment paymentMethodFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paymentMethodFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance bound to the same fragment; the value argument is ignored.
        return new PaymentMethodWalletCheck(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((PaymentMethodWalletCheck) this.create(((CoroutineScope) scope), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any view model work starts.
        ResultKt.throwOnFailure(result);
        final PaymentMethodViewModel viewModel = this.this$0.getViewModel();
        // The wallet is only loaded when the configuration supports it
        if (viewModel.appConfigRepository.appConfig.isWalletSupported()) {
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWalletCoroutine(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
