/*
 * One trip row of the trip history list: a TripHistoryItem with its own itemId, a headerId, and
 * preformatted texts plus visibility flags for day, times, locations, duration, vehicle and
 * distance.
 */
package triphistory

import app.vehicle.ui.DescriptionViewState

data class TripHistoryDataItem(
    override val itemId: Long,
    override val headerId: Long,
    val isDayOfMonthVisible: Boolean,
    val formattedDayOfMonth: String,
    val formattedStartTime: String,
    val formattedEndTime: String,
    val partOfDayText: String,
    val startLocationText: String,
    val endLocationText: String,
    val isEndTripLineVisible: Boolean,
    val readableDuration: String,
    val vehicleDescriptionViewState: DescriptionViewState,
    val formattedDistance: String,
    val isDistanceVisible: Boolean,
) : TripHistoryItem()
