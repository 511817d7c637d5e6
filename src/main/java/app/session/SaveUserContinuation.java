/*
 * Holds the suspended state of UserSessionManager.saveUser. On resumption it stores the result and
 * re-enters saveUser with a null first argument and itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveUserContinuation extends ContinuationImpl {
    public Object result;
    public final UserSessionManager owner;
    public int label;
    public Object savedArg;

    public SaveUserContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // With the first argument null, savedArg is the field on this object that can hold a value
        // across the suspension.
        return this.owner.saveUser(null, this);
    }
}
