/*
 * Holds the suspended state of TripRepository.refreshTrip, with two TripRepository slots. Resuming
 * stores the result and re-enters refreshTrip with this object.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshTripContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TripRepository owner;
    public TripRepository savedArg;
    public TripRepository savedOwner;

    public RefreshTripContinuation(TripRepository tripRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = tripRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // refreshTrip gets only this object, so its fields and result are all the state handed in
        // on re-entry.
        return this.owner.refreshTrip(this);
    }
}
