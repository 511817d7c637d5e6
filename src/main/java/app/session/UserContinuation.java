/*
 * Holds the suspended state of UserSessionManager.syncCurrentUser, with a User slot and a saved
 * owner. Resuming records the result and calls syncCurrentUser with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.User;

public final class UserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserSessionManager owner;
    public UserSessionManager savedOwner;
    public User user;

    public UserContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // syncCurrentUser receives only this object, so result is set first. Its return value,
        // including COROUTINE_SUSPENDED, goes straight back.
        return this.owner.syncCurrentUser(this);
    }
}
