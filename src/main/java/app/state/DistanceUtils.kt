package app.state

import android.content.Context
import android.util.TypedValue
import java.util.Date
import java.util.Locale
import kotlinx.datetime.Instant

object DistanceUtils {

    fun toDate(instant: Instant): Date = Date(instant.toEpochMilliseconds())

    fun fromDate(date: Date): Instant = Instant.fromEpochMilliseconds(date.time)

    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * Metres under a kilometre are shown whole, e.g. "850 m"; longer distances in kilometres with
     * one decimal, e.g. "1.2 km".
     */
    fun formatDistance(meters: Int): String =
        if (meters < 1000) "$meters m"
        else String.format(Locale.getDefault(), "%.1f km", meters / 1000.0)
}
