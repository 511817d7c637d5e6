/*
 * Holds the suspended state of UserSessionManager.fetchTokenTimestamp. Resuming stores the result
 * and calls that method again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTokenTimestampContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserSessionManager owner;
    public UserSessionManager savedOwner;

    public FetchTokenTimestampContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Returns the method's outcome unchanged, which may be COROUTINE_SUSPENDED if it pauses
        // again.
        return this.owner.fetchTokenTimestamp(this);
    }
}
