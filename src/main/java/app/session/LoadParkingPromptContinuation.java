/*
 * Holds the suspended state of ConfigRepository.loadParkingPrompt. Resuming saves the result and
 * calls loadParkingPrompt again with this continuation.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadParkingPromptContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The resume point of the paused call. The sign bit set on resumption leaves the low bits
     * unchanged, so 2 becomes -2147483646.
     */
    public int label;
    public final ConfigRepository owner;
    public ConfigRepository savedOwner;

    public LoadParkingPromptContinuation(ConfigRepository configRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadParkingPrompt(this);
    }
}
