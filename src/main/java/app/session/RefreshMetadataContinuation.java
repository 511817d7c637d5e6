/*
 * Holds the suspended state of SystemMetadataRepository.refreshMetadata. Resuming records the
 * result and calls refreshMetadata again with itself, returning its outcome as is.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshMetadataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SystemMetadataRepository owner;
    public SystemMetadataRepository savedOwner;

    public RefreshMetadataContinuation(SystemMetadataRepository systemMetadataRepository, Continuation<Object> continuation) {
        super(continuation);
        // The repository is fixed at construction, so every resumption goes back into the same
        // instance.
        this.owner = systemMetadataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshMetadata(this);
    }
}
