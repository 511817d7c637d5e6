/*
 * Holds the suspended state of StationRepository.fetchStations, with owner and token slots.
 * Resuming re-enters fetchStations with two null arguments and this object.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStationsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StationRepository owner;
    public StationRepository savedOwner;
    public String token;

    public FetchStationsContinuation(StationRepository stationRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = stationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Neither null argument carries data, so the token and owner fields here are the only
        // state kept on this object across the suspension.
        return this.owner.fetchStations(null, null, this);
    }
}
