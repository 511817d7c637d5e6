/*
 * Holds the suspended state of ConfigRepository.resolveDeviceStep. Resuming records the incoming
 * result and calls that method again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigRepository owner;
    public ConfigRepository savedOwner;

    public DeviceStepContinuation(ConfigRepository configRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Whatever resolveDeviceStep returns, including COROUTINE_SUSPENDED, goes straight back to
        // the resumer, and its first argument is null.
        return this.owner.resolveDeviceStep(null, this);
    }
}
