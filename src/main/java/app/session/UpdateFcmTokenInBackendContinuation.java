/*
 * Holds the suspended state of UserSessionManager.updateFcmTokenInBackend, with owner and token
 * slots. Resuming saves the result and calls that method again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateFcmTokenInBackendContinuation extends ContinuationImpl {
    public Object result;
    public final UserSessionManager owner;
    public int label;
    public UserSessionManager savedOwner;
    public String token;

    public UpdateFcmTokenInBackendContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first argument is null here, and the token field is where a value can be kept across
        // the suspension.
        return this.owner.updateFcmTokenInBackend(null, this);
    }
}
