/*
 * A continuation whose resume step only rethrows a failure or returns the value, running in a
 * context it is given explicitly.
 */
package t8;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class e_2 extends ContinuationImpl {
    /**
     * The context is passed in directly instead of being taken from the caller's continuation.
     */
    public e_2(Continuation<Object> continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // rethrows a failed result, otherwise hands it back unchanged
        ResultKt.throwOnFailure(result);
        return result;
    }
}
