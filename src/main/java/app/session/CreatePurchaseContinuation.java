/*
 * Holds the suspended state of PurchaseRepository.createPurchase, with owner and token slots.
 * Resuming saves the result and re-enters createPurchase with this object.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreatePurchaseContinuation extends ContinuationImpl {
    public Object result;
    public final PurchaseRepository owner;
    public int label;
    public PurchaseRepository savedOwner;
    public String token;

    public CreatePurchaseContinuation(PurchaseRepository purchaseRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = purchaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so the fields here are the only call state handed back into
        // createPurchase.
        return this.owner.createPurchase(null, this);
    }
}
