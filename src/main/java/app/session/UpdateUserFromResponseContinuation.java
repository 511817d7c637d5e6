/*
 * Holds the suspended state of UserSessionManager.updateUserFromResponse, with a generic savedArg
 * slot. Resuming stores the result and re-enters that method.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateUserFromResponseContinuation extends ContinuationImpl {
    public Object result;
    public Object savedArg;
    public int label;
    public final UserSessionManager owner;

    public UpdateUserFromResponseContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // With a null first argument, savedArg and result are the only state on this object for
        // the re-entry.
        return this.owner.updateUserFromResponse(null, this);
    }
}
