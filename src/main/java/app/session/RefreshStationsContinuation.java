/*
 * Holds the suspended state of StationRepository.refreshStations. On resumption it stores the
 * result and re-enters refreshStations with this object.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshStationsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StationRepository owner;
    public StationRepository savedOwner;

    public RefreshStationsContinuation(StationRepository stationRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = stationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // refreshStations receives only this continuation, and a second suspension shows up as
        // COROUTINE_SUSPENDED in the return value.
        return this.owner.refreshStations(this);
    }
}
