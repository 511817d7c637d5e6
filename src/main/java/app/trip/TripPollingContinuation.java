/*
 * Holds the suspended state of TripViewModel's trip polling. Each resumption records the incoming
 * value, sets the top bit of flags and reruns startTripPolling with null arguments and this
 * object.
 */
package app.trip;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.continuation.CoroutineSingletons;
import no.talrebex.jalritia.ui.trip.TripViewModel;
import state.TripState;

public final class TripPollingContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public TripViewModel savedViewModel;
    public TripState tripState;
    public final TripViewModel viewModel;

    public TripPollingContinuation(TripViewModel tripViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = tripViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        TripViewModel.startTripPolling$app_envBetaRelease(this.viewModel, null, null, this);
        // The polling call's return value is dropped, so the caller always sees a suspension
        // marker.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
