package app.util

import java.util.Date
import kotlinx.datetime.Instant

/**
 * The same moment as a java.util.Date, to the millisecond.
 */
fun Instant.toDate(): Date = Date(toEpochMilliseconds())

/**
 * The same moment as a kotlinx.datetime.Instant, to the millisecond.
 */
fun Date.toTimestamp(): Instant = Instant.fromEpochMilliseconds(time)

/**
 * The same moment as a kotlinx.datetime.Instant, to the millisecond.
 */
fun dateToInstant(date: Date): Instant = date.toTimestamp()
