package no.talrebex.jalritia.ui.triphistory

import app.jalritia.state.ResourcesProvider
import app.state.DateTimeUtils
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.VehicleCategory
import java.util.Calendar
import java.util.Date

// The trip's fields under the names the history rows read them by.

/** The month the trip started in (a trip without a start time, the current month). */
val Trip.headerId: Long
    get() = Calendar.getInstance().apply { time = startedAt ?: Date() }.let { it.get(Calendar.YEAR) * 12L + it.get(Calendar.MONTH) }

/** Metres ridden; the trip fields carry no distance, so it is not known. */
val Trip.distance: Int?
    get() = null

val Trip.startPositionDescription: String
    get() = startLocation?.address ?: ""

val Trip.endPositionDescription: String
    get() = endLocation?.address ?: ""

val Trip.tripEndStatus: Trip.TripStatus?
    get() = tripStatus

val Trip.durationInSeconds: Long
    get() = durationSeconds ?: 0L

val Trip.vehicleNumber: String?
    get() = vehicle?.number

val Trip.vehicleName: String?
    get() = vehicle?.name

val Trip.vehicleCategory: VehicleCategory
    get() = vehicle?.category ?: VehicleCategory.BIKE

/** The duration in hours and minutes, e.g. "1 h 2 min"; a trip under a minute, "0 min" (not the remaining time's "No time remaining"). */
fun DateTimeUtils.formatDuration(resources: ResourcesProvider, seconds: Long, separate: Boolean): String =
    if (seconds < 60) resources.getString(R.string.lbl_bike_remaining_minutes, 0) else formatHoursAndMinutes(resources, seconds, separate)
