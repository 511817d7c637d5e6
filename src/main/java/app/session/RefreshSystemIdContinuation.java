/*
 * Holds the suspended state of SystemIdRepository.refreshSystemId. Resuming records the result and
 * calls that method again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshSystemIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SystemIdRepository owner;
    public SystemIdRepository savedOwner;

    public RefreshSystemIdContinuation(SystemIdRepository systemIdRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = systemIdRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Its outcome, including COROUTINE_SUSPENDED, is passed straight back, and nothing is
        // wrapped here.
        return this.owner.refreshSystemId(this);
    }
}
