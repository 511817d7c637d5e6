/*
 * Holds the suspended state of UserSessionManager.requestVerificationToken. Resuming re-enters it
 * with three null arguments and this object, then wraps a finished string as a VerificationToken.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.VerificationToken;

public final class VerificationTokenResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserSessionManager owner;

    public VerificationTokenResultContinuation(UserSessionManager userSessionManager, Continuation<Object> continuation) {
        super(continuation);
        this.owner = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // With all three ordinary arguments null, only this object carries the call's state into
        // the re-entry.
        obj = this.owner.requestVerificationToken(null, null, null, this);
        // A finished value is cast to String and boxed directly, while COROUTINE_SUSPENDED passes
        // through.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : VerificationToken.box_impl((String) obj);
    }
}
