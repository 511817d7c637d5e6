package app.jalritia.state;

/**
 * Resume frame for flow.emit.
 */
public final class EmitContinuation extends u8.c_2 {
    public Object result;
    public int labelBits;
    public final C1.v_2 flow;

    public EmitContinuation(C1.v_2 flow, s8.d_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // The value argument is always null on resumption.
        return this.flow.emit(null, this);
    }
}
