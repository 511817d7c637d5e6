/*
 * Holds the suspended state of PurchaseRepository.fetchPurchase. Resuming saves the result, flags
 * label and calls fetchPurchase again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPurchaseContinuation extends ContinuationImpl {
    public Object result;
    public final PurchaseRepository owner;
    public int label;
    public PurchaseRepository savedOwner;

    public FetchPurchaseContinuation(PurchaseRepository purchaseRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = purchaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Its return value, COROUTINE_SUSPENDED or a finished value, is handed back to whoever
        // resumed this continuation.
        return this.owner.fetchPurchase(this);
    }
}
