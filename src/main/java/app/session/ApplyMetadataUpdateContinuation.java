/*
 * Keeps the suspended state of SystemMetadataRepository.applyMetadataUpdate and, when resumed,
 * records the result and calls that method again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyMetadataUpdateContinuation extends ContinuationImpl {
    public Object result;
    public Object savedArg;
    public int label;
    public final SystemMetadataRepository owner;

    public ApplyMetadataUpdateContinuation(SystemMetadataRepository systemMetadataRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = systemMetadataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry because applyMetadataUpdate receives nothing but this object.
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The returned value is whatever applyMetadataUpdate gives back, including
        // COROUTINE_SUSPENDED when it pauses again.
        return this.owner.applyMetadataUpdate(this);
    }
}
