package app.state

import java.util.Date

/**
 * A system's working hours; either end may be null.
 */
data class DateRange(
    val startDate: Date?,
    val endDate: Date?,
)
