package app.session;

import C1.v_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final v_2 owner;
    public Object result;
    public int label;

    public EmitContinuation(v_2 flowCollector, Continuation<Object> continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes a null item, so any value to emit has to come from this continuation's
        // stored state.
        return this.owner.emit(null, this);
    }
}
