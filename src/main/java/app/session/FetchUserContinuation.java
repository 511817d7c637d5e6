/*
 * Holds the suspended state of UserSessionManager.fetchUser. Resuming stores the result, flags
 * label and calls fetchUser again with this object.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserSessionManager owner;
    public UserSessionManager savedOwner;

    public FetchUserContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // fetchUser receives nothing else, and its return value, COROUTINE_SUSPENDED included, is
        // passed back unchanged.
        return this.owner.fetchUser(this);
    }
}
