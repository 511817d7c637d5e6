package triphistory

import common.BindingValue

/**
 * Loaders change this only through copy(), so each update yields a new instance.
 */
data class TripHistoryViewState(
    val totalTripCountText: String,
    val totalStationsVisitedCountText: String,
    val isTripsListVisible: Boolean,
    val isStatusContainerVisible: Boolean,
    val statusIconResId: Int,
    val statusText: BindingValue
)

/** The name TripHistoryFragment uses for the summary state. */
typealias TripHistorySummaryViewState = TripHistoryViewState
