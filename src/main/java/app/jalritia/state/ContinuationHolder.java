/*
 * Suspension state that stores the resumed value and flags, then re-enters owner.a with itself.
 */
package app.jalritia.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationHolder extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final w1_2 owner;

    public ContinuationHolder(w1_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set here; the lower bits stay unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.a(this);
    }
}
