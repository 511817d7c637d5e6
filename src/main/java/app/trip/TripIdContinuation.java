/*
 * Holds the suspended state of TripViewModel's active-trip-id lookup. Each resumption records the
 * incoming value, sets the top bit of flags and reruns fetchActiveTripId with this object.
 */
package app.trip;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.continuation.CoroutineSingletons;
import no.talrebex.jalritia.model.TripId;
import no.talrebex.jalritia.ui.trip.TripViewModel;

public final class TripIdContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final TripViewModel viewModel;

    public TripIdContinuation(TripViewModel tripViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = tripViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        Object tripId = TripViewModel.fetchActiveTripId$app_envBetaRelease(this.viewModel, this);
        // A suspension marker passes through unchanged; any other value is cast to String and
        // boxed, so "abc" comes back as TripId.box_impl("abc").
        return tripId == CoroutineSingletons.COROUTINE_SUSPENDED ? tripId : TripId.box_impl((String) tripId);
    }
}
