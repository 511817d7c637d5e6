/*
 * A restricted continuation with no steps of its own: resuming it only checks the result for
 * failure and then returns it.
 */
package t8;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class d_2 extends RestrictedContinuationImpl {
    /**
     * RestrictedContinuationImpl runs in the empty coroutine context rather than inheriting one.
     */
    public d_2(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // rethrows a failed result, otherwise hands it back unchanged
        ResultKt.throwOnFailure(result);
        return result;
    }
}
