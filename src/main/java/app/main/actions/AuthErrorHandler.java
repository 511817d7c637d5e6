/*
 * A two-argument suspend lambda that, when invoked, logs a debug line and sets the main view
 * model's errorLiveData to TRUE. create binds a new instance to the same view model, and invoke
 * runs that instance's body directly without suspending.
 */
package app.main.actions;

import app.state.AuthErrorType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import no.talrebex.jalritia.ui.main.MainViewModel;

public final class AuthErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public AuthErrorHandler(MainViewModel mainViewModel, Continuation continuation) {
        // Arity 2 matches the Function2 interface; the continuation is passed up to SuspendLambda.
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The first argument is dropped; only the view model and the new continuation carry into
        // the copy.
        return new AuthErrorHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a fresh instance and runs its body at once; the first argument must be
        // an AuthErrorType, or the cast throws.
        object = (AuthErrorHandler)this.create((AuthErrorType)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        ((AuthErrorHandler)((Object)object)).invokeSuspend(unit);
        // Unit is returned whatever the body returns.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; the Unit passed from invoke goes
        // through.
        ResultKt.throwOnFailure(object);
        MainViewModel mainViewModel = this.viewModel;
        // Throws NullPointerException here if viewModel is null, before anything is logged.
        mainViewModel.getClass();
        Timber.d("Handle auth error (main)");
        // The AuthErrorType passed to invoke is never read, so every error type sets the same TRUE
        // value.
        mainViewModel.errorLiveData.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
