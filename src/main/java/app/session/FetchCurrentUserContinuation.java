/*
 * Holds the suspended state of UserSessionManager.fetchCurrentUser, with a generic savedArg slot.
 * Resuming stores the result and calls that method again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCurrentUserContinuation extends ContinuationImpl {
    public Object result;
    public Object savedArg;
    public int label;
    public final UserSessionManager owner;

    public FetchCurrentUserContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // fetchCurrentUser gets only this object, so result has to be set first, as it is above.
        return this.owner.fetchCurrentUser(this);
    }
}
