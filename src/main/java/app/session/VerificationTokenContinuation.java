/*
 * Holds the suspended state of ConfigRepository.getVerificationToken. Resuming re-enters it with
 * this object and wraps a finished string as a VerificationToken.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.VerificationToken;

public final class VerificationTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigRepository owner;
    public ConfigRepository savedOwner;

    public VerificationTokenContinuation(ConfigRepository configRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.getVerificationToken(this);
        // There are three outcomes. COROUTINE_SUSPENDED is returned as is, a null string stays
        // null, and any other string is boxed with VerificationToken.box_impl so the caller gets
        // the wrapped type.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : (String) obj != null ? VerificationToken.box_impl((String) obj) : null;
    }
}
