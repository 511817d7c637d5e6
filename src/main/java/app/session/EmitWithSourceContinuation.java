/*
 * Holds a suspended FlowCollector.emit call. Resuming saves the result and re-enters emit with
 * this object, returning emit's outcome directly.
 */
package app.session;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitWithSourceContinuation extends ContinuationImpl {
    public final FlowCollector owner;
    public Object result;
    public int label;

    public EmitWithSourceContinuation(FlowCollector flowCollector, Continuation<Object> continuation) {
        super(continuation);
        // The collector is captured once and never replaced, so every resumption re-enters the
        // same emit.
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The value passed to emit is null on this path.
        return this.owner.emit(null, this);
    }
}
