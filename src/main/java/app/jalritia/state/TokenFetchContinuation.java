/*
 * Resumes a suspended TokenRepository.fetchToken call and wraps the token string it yields in an
 * FcmToken.
 */
package app.jalritia.state;

import no.talrebex.jalritia.model.FcmToken;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenFetchContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final TokenRepository repository;

    public TokenFetchContinuation(TokenRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // Passes this object back in, so fetchToken receives the stored result and flags. If
        // fetchToken suspends again, the marker goes straight up to the caller.
        Object token = this.repository.fetchToken(this);
        if (token == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return token;
        }
        String str = (String) token;
        // A null token stays null rather than being boxed.
        if (str != null) {
            return FcmToken.box_impl(str);
        }
        return null;
    }
}
