/*
 * Holds the suspended state of PurchaseRepository.fetchPurchaseConfig. Resuming stores the result
 * and re-enters that method with a null first argument and this continuation.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPurchaseConfigContinuation extends ContinuationImpl {
    public Object result;
    public final PurchaseRepository owner;
    public int label;
    public PurchaseRepository savedOwner;

    public FetchPurchaseConfigContinuation(PurchaseRepository purchaseRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = purchaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // With a null first argument, this object is the only carrier of call state into the
        // re-entry.
        return this.owner.fetchPurchaseConfig(null, this);
    }
}
