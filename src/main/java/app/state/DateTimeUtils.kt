/*
 * Formats and computes times for display: fixed-pattern formatters, durations, working-hours
 * ranges and shifted dates. formatHoursAndMinutes builds its text through two ResourceFormatter
 * instances, one for plain or filled strings and one for plurals. TIME_FORMAT is a single shared
 * formatter whose time zone formatWorkingHours overwrites on each call.
 */
package app.state

import app.jalritia.state.ResourcesProvider
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.until
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.ZonedWorkingHours

object DateTimeUtils {

    /**
     * The root locale keeps the digits and pattern fixed whatever the device language.
     */
    val DATE_FORMAT = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
    val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.ROOT)

    fun getDateTimeFormat(): DateFormat = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM,
        DateFormat.SHORT,
        Locale.getDefault()
    )

    /**
     * Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
     */
    fun formatDuration(seconds: Long): String =
        String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)

    fun formatHoursAndMinutes(
        resources: ResourcesProvider,
        time: Long,
        separate: Boolean
    ): String {
        val bikeFormat = ResourceFormatter(resources, 0)
        val biciclettFormat = ResourceFormatter(resources, 1)
        // time is divided by 60 twice: 3900 gives 65, then 1 hour and 5 minutes.
        val currentTime = time.toInt() / 60

        val hours = currentTime / 60
        val minutes = currentTime - hours * 60

        // separate picks string resources filled with the number; otherwise plural resources are
        // chosen by the count.
        val minutesFormatted = if (separate) {
            bikeFormat(R.string.lbl_bike_remaining_minutes, minutes)
        } else {
            biciclettFormat(R.plurals.bicycles_time_minutes, minutes)
        }

        val hoursFormatted = if (separate) {
            bikeFormat(R.string.lbl_bike_remaining_hours, hours)
        } else {
            biciclettFormat(R.plurals.bicycles_time_hours, hours)
        }

        return if (hours == 0) {
            if (minutes == 0) {
                if (separate) {
                    // Quantity -1 makes ResourceFormatter return the plain string without
                    // formatting.
                    bikeFormat(R.string.app_no_bike_remaining, -1)
                } else {
                    bikeFormat(R.string.app_no_bicycles_remaining_compressed, -1)
                }
            } else {
                minutesFormatted
            }
        } else {
            val isCompleteHour = minutes == 0
            if (isCompleteHour) {
                hoursFormatted
            } else {
                if (separate) {
                    "$hoursFormatted $minutesFormatted"
                } else {
                    // Only the plural form joins hours and minutes with a localized conjunction.
                    val andText = bikeFormat(R.string.general_and, -1)
                    "$hoursFormatted $andText $minutesFormatted"
                }
            }
        }
    }

    /**
     * Returns whole seconds from now to time, negative once it has passed, and 0 for null.
     */
    fun durationUntil(time: Instant?): Long {
        if (time == null) {
            return 0
        } else {
            val target = time
            val now = Clock.System.now()
            val unit = DateTimeUnit.SECOND
            return try {
                now.until(target, unit)
            } catch (e: ArithmeticException) {
                // Saturate when the difference does not fit in a Long
                if (now < target) Long.MAX_VALUE else Long.MIN_VALUE
            }
        }
    }

    fun formatWorkingHours(zonedWorkingHours: ZonedWorkingHours): String {
        val workingHours = zonedWorkingHours.workingHours
        val defaultTimeZoneId = TimeZone.getDefault().id
        val systemTimeZoneId = zonedWorkingHours.systemTimeZoneId
        return when {
            workingHours == null -> "-"
            else -> {
                val timeZoneId = when {
                    // An empty or absent zone id falls back to the device default.
                    systemTimeZoneId != null && systemTimeZoneId.isNotEmpty() -> systemTimeZoneId
                    else -> defaultTimeZoneId
                }
                val timeFormat = TIME_FORMAT
                // The zone set here stays on the shared TIME_FORMAT after this call.
                timeFormat.timeZone = TimeZone.getTimeZone(timeZoneId)
                // A missing start or end date prints "?". The zone id is appended only when it is
                // set and differs from the device zone, e.g. "08:00 - 16:00 (UTC)" on a device in
                // another zone.
                val startTimeStr = workingHours.startDate?.let { timeFormat.format(it) } ?: "?"
                val endTimeStr = workingHours.endDate?.let { timeFormat.format(it) } ?: "?"
                "$startTimeStr - $endTimeStr" + (if ((defaultTimeZoneId != systemTimeZoneId) &&
                        (systemTimeZoneId != null && systemTimeZoneId.isNotEmpty())
                    ) " ($systemTimeZoneId)"
                else ""
                        )
            }
        }
    }

    /**
     * Adds minutes in the default calendar, so negative values move backwards; a null startTime
     * throws IllegalArgumentException.
     */
    fun addMinutes(minutes: Int, startTime: Date?): Date {
        if (startTime == null) {
            throw IllegalArgumentException("null startTime")
        }
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTime.time
        cal.add(Calendar.MINUTE, minutes)
        return cal.time
    }

    /**
     * Current time minus the given minutes.
     */
    fun minutesAgo(minutes: Int): Date {
        val cal = Calendar.getInstance()
        cal.timeInMillis = Date().time
        cal.add(Calendar.MINUTE, -minutes)
        return cal.time
    }

}
