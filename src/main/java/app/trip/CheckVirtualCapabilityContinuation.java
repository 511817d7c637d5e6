/*
 * Carries the suspended state of TripViewModel's virtual-capability check so that the check can be
 * resumed. On resumption, invokeSuspend stores the incoming value in result and sets the top bit
 * of continuationFlags. It then re-enters checkVirtualCapabilityAndUnlock with null data arguments
 * and this object, and returns that call's result unchanged.
 */
package app.trip;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import no.talrebex.jalritia.model.VehicleCategory;
import no.talrebex.jalritia.ui.trip.TripViewModel;

public final class CheckVirtualCapabilityContinuation extends ContinuationImpl {
    public VehicleCategory category;
    public int continuationFlags;
    public Object result;
    public final TripViewModel savedViewModel;
    public String tripId;
    public TripViewModel viewModel;

    public CheckVirtualCapabilityContinuation(TripViewModel tripViewModel, Continuation continuation) {
        super(continuation);
        this.savedViewModel = tripViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so any lower flag bits survive each
        // resumption.
        this.continuationFlags |= Integer.MIN_VALUE;
        return TripViewModel.checkVirtualCapabilityAndUnlock$app_envBetaRelease(this.savedViewModel, null, null, this);
    }
}
