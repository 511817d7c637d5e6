/*
 * Holds the suspended state of an emit call on a FlowCollector. Resuming records the incoming
 * value and calls emit again with this object as continuation.
 */
package app.session;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    /**
     * The collector whose emit is re-entered, fixed at construction.
     */
    public final FlowCollector owner;
    public Object result;
    public int label;

    public EmitContinuation(FlowCollector flowCollector, Continuation<Object> continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The value argument is null, so only this object carries state into the re-entered emit.
        return this.owner.emit(null, this);
    }
}
