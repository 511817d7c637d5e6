package app.state

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.widget.TextView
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

    /**
     * Puts each spec's drawable on its side of the text view, inside its padding: the horizontal
     * size on the start (flag 1) and end (4), the vertical one on the top (2) and bottom (8).
     */
    fun setDrawableSpans(textView: TextView, vararg specs: CompoundDrawableSpec) =
        textView.setDrawables(*specs.map { spec ->
            val padding = spec.padding ?: return@map spec
            val inset = InsetDrawable(
                spec.drawable,
                if (padding.flags and 1 != 0) padding.horizontal else 0,
                if (padding.flags and 2 != 0) padding.vertical else 0,
                if (padding.flags and 4 != 0) padding.horizontal else 0,
                if (padding.flags and 8 != 0) padding.vertical else 0
            )
            CompoundDrawableSpec(inset, null, spec.tint, spec.side)
        }.toTypedArray())
}
