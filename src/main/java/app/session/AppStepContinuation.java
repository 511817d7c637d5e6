/*
 * Carries the suspended state of UserSessionManager.updateFcmToken, with Application, owner and
 * token slots, and on resumption re-enters that method with itself as continuation.
 */
package app.session;

import android.app.Application;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppStepContinuation extends ContinuationImpl {
    public Application application;
    public Object result;
    public final UserSessionManager owner;
    public int label;
    public UserSessionManager savedOwner;
    public String token;

    public AppStepContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null here, so only this object's fields carry the call's
        // state back into updateFcmToken.
        return this.owner.updateFcmToken(null, null, this);
    }
}
