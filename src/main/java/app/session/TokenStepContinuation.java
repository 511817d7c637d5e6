/*
 * Holds the suspended state of ReturnStationRepository.fetchReturnStationsToken, with owner and
 * token slots. Resuming saves the result and calls that method again.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReturnStationRepository owner;
    public ReturnStationRepository savedOwner;
    public String token;

    public TokenStepContinuation(ReturnStationRepository returnStationRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = returnStationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so only this object's fields carry state into the re-entry,
        // and the method's outcome is returned directly.
        return this.owner.fetchReturnStationsToken(null, this);
    }
}
