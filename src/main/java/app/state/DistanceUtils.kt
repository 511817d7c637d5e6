package app.state

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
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
     * Puts each spec's drawable, tinted and padded, on its side of the text view; the other sides
     * are cleared.
     */
    fun setDrawableSpans(textView: TextView, vararg specs: CompoundDrawableSpec) {
        val drawables = arrayOfNulls<Drawable>(4)
        for (spec in specs) {
            val tinted = DrawableCompat.wrap(spec.drawable.mutate())
            DrawableCompat.setTintList(tinted, spec.tint)
            val padding = spec.padding
            val drawable = if (padding == null) tinted else InsetDrawable(
                tinted,
                if (padding.sides and 1 != 0) padding.horizontal else 0,
                if (padding.sides and 2 != 0) padding.vertical else 0,
                if (padding.sides and 4 != 0) padding.horizontal else 0,
                if (padding.sides and 8 != 0) padding.vertical else 0
            )
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawables[spec.side.ordinal] = drawable
        }
        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
