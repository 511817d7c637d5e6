package app.jalritia.state

/**
 * Why a trip was cancelled, as TripStatusTracker.resolveCancelReason reads it from the recorded
 * statuses.
 */
enum class TripCancelAction {
    CANCELED_BY_OTHER_REASON,
    CANCEL_BECAUSE_NOT_PICKED_UP
}
