/*
 * Holds the suspended state of UserSessionManager.loadUser. Resuming stores the result and
 * re-enters loadUser with this object.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserSessionManager owner;
    public UserSessionManager savedOwner;

    public LoadUserContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This has to be stored first because loadUser receives only this object.
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUser(this);
    }
}
