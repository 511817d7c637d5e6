/*
 * Suspend lambda that applies a Boolean to the next button of the fragment's binding: visible and
 * enabled for true, gone and disabled for false. create copies the Boolean into a fresh instance
 * and invoke runs it at once, without suspending, returning Unit. A null binding or button skips
 * that step, and the binding is read again before the enabled update.
 */
package fragment;

import android.view.View;

import app.ui.binding.OnboardingBinding;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final WelcomeFragment owner;

    public VisibilityUpdater(WelcomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.owner = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VisibilityUpdater visibilityUpdater = new VisibilityUpdater(this.owner, continuation);
        // The argument is unboxed here, so a null or non-Boolean argument throws.
        visibilityUpdater.visible = ((Boolean) obj).booleanValue();
        return visibilityUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((VisibilityUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        boolean isVisible = this.visible;
        WelcomeFragment fragment = this.owner;
        OnboardingBinding onboardingBinding = fragment.binding;
        View view = null;
        View button = onboardingBinding != null ? onboardingBinding.nextButton : null;
        if (button != null) {
            // 0 = VISIBLE, 8 = GONE
            button.setVisibility(isVisible ? 0 : 8);
        }
        OnboardingBinding onboardingBinding2 = fragment.binding;
        if (onboardingBinding2 != null) {
            view = onboardingBinding2.nextButton;
        }
        if (view != null) {
            view.setEnabled(isVisible);
        }
        return Unit.INSTANCE;
    }
}
