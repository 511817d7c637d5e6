/*
 * Holds the suspended state of UserSessionManager.fetchFcmToken. Resuming re-enters it with this
 * object and wraps a finished string in FcmToken.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.FcmToken;

public final class FcmTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserSessionManager owner;
    public UserSessionManager savedOwner;

    public FcmTokenContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchFcmToken(this);
        // COROUTINE_SUSPENDED is passed through so the caller suspends as well. A null string
        // stays null, and any other string becomes an FcmToken through FcmToken.box_impl.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : (String) obj != null ? FcmToken.box_impl((String) obj) : null;
    }
}
