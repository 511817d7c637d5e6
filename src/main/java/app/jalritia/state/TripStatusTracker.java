/*
 * Process-wide static list of trip statuses, plus a rule that picks a cancel action from that
 * list.
 */
package app.jalritia.state;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import no.talrebex.jalritia.model.Trip;

public abstract class TripStatusTracker {
    public static final ArrayList<Trip.TripStatus> tripStatuses = new ArrayList<>();

    // Looks at the second-to-last recorded status
    public static TripCancelAction resolveCancelReason(){
        // The size check keeps the index from going negative. With [X, AWAITING_VEHICLE_UNLOCK,
        // Y], index 1 matches, so CANCEL_BECAUSE_NOT_PICKED_UP is returned.
        if (tripStatuses.size() >= 2 &&
            tripStatuses.get(CollectionsKt.getLastIndex(tripStatuses) - 1) == Trip.TripStatus.AWAITING_VEHICLE_UNLOCK
        ) {
            return TripCancelAction.CANCEL_BECAUSE_NOT_PICKED_UP;
        }
        return TripCancelAction.CANCELED_BY_OTHER_REASON;
    }
}
