/*
 * Holds the suspended state of ConfigRepository.loadAppConfig. On resumption it saves the incoming
 * result and re-enters loadAppConfig with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAppConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigRepository owner;
    public ConfigRepository savedOwner;

    public LoadAppConfigContinuation(ConfigRepository configRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Set before the call because loadAppConfig gets only this object as input from the
        // resumer.
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAppConfig(this);
    }
}
