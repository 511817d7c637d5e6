/*
 * Holds the suspended state of SystemMetadataRepository.syncSystemMetadata, with a SystemMetadata
 * slot and a generic savedArg. Resuming stores the result and re-enters the method with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.SystemMetadata;

public final class SyncSystemMetadataContinuation extends ContinuationImpl {
    public SystemMetadata metadata;
    public Object result;
    public Object savedArg;
    public int label;
    public final SystemMetadataRepository owner;

    public SyncSystemMetadataContinuation(SystemMetadataRepository systemMetadataRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = systemMetadataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The method receives only this object, so metadata and savedArg are where any state is
        // kept across the suspension.
        return this.owner.syncSystemMetadata(this);
    }
}
