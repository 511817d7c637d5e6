/*
 * Holds the suspended state of TripStateSummaryViewModel's summary load. Each resumption records
 * the incoming value, sets the top bit of flags and reruns loadTripSummary with a null argument,
 * returning its result as is.
 */
package app.trip;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel;

public final class TripStateSummaryContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public TripStateSummaryViewModel savedViewModel;
    public final TripStateSummaryViewModel viewModel;

    public TripStateSummaryContinuation(TripStateSummaryViewModel tripStateSummaryViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = tripStateSummaryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the sign bit keeps any lower flag bits intact.
        this.flags |= Integer.MIN_VALUE;
        return TripStateSummaryViewModel.loadTripSummary(this.viewModel, null, this);
    }
}
