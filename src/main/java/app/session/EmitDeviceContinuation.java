/*
 * Holds a paused FlowCollector.emit call and, when resumed, stores the incoming result and
 * re-enters emit with itself.
 */
package app.session;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitDeviceContinuation extends ContinuationImpl {
    public final FlowCollector owner;
    public Object result;
    /**
     * The low bits hold the resume point, and the sign bit is set on each resumption; for example,
     * 1 becomes -2147483647.
     */
    public int label;

    public EmitDeviceContinuation(FlowCollector flowCollector, Continuation<Object> continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Returns emit's own result unchanged, COROUTINE_SUSPENDED included, and passes a null
        // value.
        return this.owner.emit(null, this);
    }
}
