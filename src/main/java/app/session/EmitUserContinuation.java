/*
 * Holds a paused FlowCollector.emit call. On resumption the result is kept in result and emit runs
 * again with this continuation.
 */
package app.session;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitUserContinuation extends ContinuationImpl {
    public final FlowCollector owner;
    public Object result;
    public int label;

    public EmitUserContinuation(FlowCollector flowCollector, Continuation<Object> continuation) {
        // Hands the caller's continuation to ContinuationImpl, which resumes it once emit
        // completes.
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // emit receives a null value, and its outcome, including a suspension marker, is returned
        // as is.
        return this.owner.emit(null, this);
    }
}
