/*
 * Keeps the suspended state of UserSessionManager.clearFcmTokenInBackend, with a slot for a saved
 * UserSessionManager, and resumes by calling that method again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearFcmTokenInBackendContinuation extends ContinuationImpl {
    public Object result;
    public UserSessionManager savedArg;
    public int label;
    public final UserSessionManager owner;

    public ClearFcmTokenInBackendContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry because clearFcmTokenInBackend receives nothing but this object.
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearFcmTokenInBackend(this);
    }
}
