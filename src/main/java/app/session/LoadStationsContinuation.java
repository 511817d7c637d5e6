/*
 * Holds the suspended state of StationRepository.loadStations. On resumption it records the result
 * and calls loadStations again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStationsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StationRepository owner;
    public StationRepository savedOwner;

    public LoadStationsContinuation(StationRepository stationRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = stationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The outcome, a value or COROUTINE_SUSPENDED, is returned to the resumer unchanged.
        return this.owner.loadStations(this);
    }
}
