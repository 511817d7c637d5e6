package app.session;

import I.q_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitUserContinuation extends ContinuationImpl {
    public final q_2 owner;
    public Object result;
    public int label;

    public EmitUserContinuation(q_2 flowCollector, Continuation<Object> continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // A null item is passed on re-entry, so the emitted value cannot come from this argument.
        return this.owner.emit(null, this);
    }
}
