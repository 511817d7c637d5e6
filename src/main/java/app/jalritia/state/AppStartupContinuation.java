package app.jalritia.state;

import no.talrebex.jalritia.App;

/**
 * Resume frame for App.resetSession, run on target.
 */
public final class AppStartupContinuation extends u8.c_2 {
    public Object result;
    public int labelBits;
    public final App target;
    public App application;

    public AppStartupContinuation(App target, s8.d_2 continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so resetSession reuses this frame when resumed.
        this.labelBits |= Integer.MIN_VALUE;
        return App.resetSession(this.target, this);
    }
}
