/*
 * Suspension state for App.Companion.resetSession: it holds the resumed value and flags, then
 * re-enters that function with itself.
 */
package app.jalritia.state;

import no.talrebex.jalritia.App;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AppStartupContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final App target;
    public App application;

    public AppStartupContinuation(App target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the other bits before resetSession runs again.
        this.labelBits |= Integer.MIN_VALUE;
        return App.Companion.resetSession(this.target, this);
    }
}
