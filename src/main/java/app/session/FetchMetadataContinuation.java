/*
 * Holds the suspended state of SystemMetadataRepository.fetchMetadata, with an EnumSource slot. On
 * resumption it records the result and re-enters fetchMetadata.
 */
package app.session;

import enummap.EnumSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMetadataContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Typed as EnumSource, so only such values can be kept here between suspensions.
     */
    public EnumSource savedSource;
    public int label;
    public final SystemMetadataRepository owner;

    public FetchMetadataContinuation(SystemMetadataRepository systemMetadataRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = systemMetadataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The return value, including COROUTINE_SUSPENDED, comes straight from fetchMetadata.
        return this.owner.fetchMetadata(this);
    }
}
