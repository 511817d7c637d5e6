/*
 * Holds the suspended state of TripRepository.setExtraTime, with a Trip slot. On resumption it
 * records the result and re-enters setExtraTime with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.Trip;

public final class TripContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TripRepository owner;
    public Trip trip;

    public TripContinuation(TripRepository tripRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = tripRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, which leaves the trip field as the place a Trip can be kept
        // across the suspension.
        return this.owner.setExtraTime(null, this);
    }
}
