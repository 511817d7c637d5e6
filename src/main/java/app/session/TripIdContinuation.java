/*
 * Holds the suspended state of TripRepository.fetchTripId. Resuming re-enters it with this object
 * and wraps a finished string as a TripId.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.TripId;

public final class TripIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TripRepository owner;

    public TripIdContinuation(TripRepository tripRepository, Continuation<Object> continuation) {
        super(continuation);
        this.owner = tripRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchTripId(this);
        // COROUTINE_SUSPENDED passes through so the caller also suspends. Otherwise the string is
        // handed straight to TripId.box_impl.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : TripId.box_impl((String) obj);
    }
}
