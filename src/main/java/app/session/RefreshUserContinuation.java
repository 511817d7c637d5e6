/*
 * Holds the suspended state of UserSessionManager.refreshCurrentUser, with a generic savedArg
 * slot. Resuming records the result and calls that method again.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshUserContinuation extends ContinuationImpl {
    public Object result;
    public Object savedArg;
    public int label;
    public final UserSessionManager owner;

    public RefreshUserContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The return value, a value or COROUTINE_SUSPENDED, goes back to the resumer as is.
        return this.owner.refreshCurrentUser(this);
    }
}
