/*
 * Continuation for the view model's suspending execute call: on resume it stores the result, marks
 * the label, then calls execute again with itself so the call continues from its saved state.
 */
package fragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import no.talrebex.jalritia.ui.authentication.welcome.WelcomeViewModel;

public final class WelcomeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WelcomeViewModel this$0;

    public WelcomeContinuation(WelcomeViewModel welcomeViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = welcomeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return WelcomeViewModel.execute(this.this$0, this);
    }
}
