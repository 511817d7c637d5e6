/*
 * Holds the suspended state of ConfigRepository.getApiToken. When resumed, it stores the incoming
 * result, flags label, re-enters getApiToken with itself and wraps a finished string in ApiToken.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.ApiToken;

public final class ApiTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigRepository owner;
    public ConfigRepository savedOwner;

    public ApiTokenContinuation(ConfigRepository configRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.getApiToken(this);
        // COROUTINE_SUSPENDED passes through untouched so the caller suspends too. A null string
        // stays null, and any other string is boxed as an ApiToken.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : (String) obj != null ? ApiToken.box_impl((String) obj) : null;
    }
}
