/*
 * Suspension state for repository.h. On resume it stores the value, marks the flags and calls h
 * again with a null first argument and itself.
 */
package app.jalritia.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
    public RemoteConfig savedRepository;
    public Object result;
    public int labelBits;
    public final RemoteConfig repository;

    public RefreshContinuation(RemoteConfig repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.h(null, this);
    }
}
