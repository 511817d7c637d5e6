/*
 * Suspension state for repository.e on a LocationUpdateHandler. It stores the resumed value, marks
 * the flags and calls e again with itself.
 */
package app.jalritia.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryFlowContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final fragment.LocationUpdateHandler repository;

    public RepositoryFlowContinuation(fragment.LocationUpdateHandler repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.e(this);
    }
}
