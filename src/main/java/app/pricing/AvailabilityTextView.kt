/*
 * Text view for an availability count with a tinted icon at its start. Colour, text size and
 * drawable padding are read from resources once, in the constructor. setAvailability loads the
 * drawable on each call and hands it, with the tint, to DistanceUtils.setDrawableSpans.
 */
package app.pricing

import sizing.PaddingSpec
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.annotation.DrawableRes
import app.state.CompoundDrawableSpec
import app.state.DistanceUtils
import app.state.DrawableSide
import androidx.appcompat.widget.AppCompatTextView
import compat.ColorStateListCompat
import compat.DrawableUtils
import no.talrebex.jalritia.R

class AvailabilityTextView(context: Context) : AppCompatTextView(context, null, 0) {
    private val iconPadding: Int = context.resources.getDimensionPixelSize(R.dimen.availability_icon_padding)
    /**
     * When this is null, setAvailability leaves out the icon but still sets the text.
     */
    private val tint: ColorStateList? = ColorStateListCompat.getColorStateList(R.color.primary, context)

    init {
        val textSize = context.resources.getDimension(R.dimen.text_size_small)
        setTextColor(tint)
        // The dimension is already in pixels, so it is applied as COMPLEX_UNIT_PX to avoid scaling
        // it again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.compound_drawable_padding)
    }

    fun setAvailability(@DrawableRes drawableRes: Int, numAvailable: String) {
        val drawable = DrawableUtils.getDrawable(context, drawableRes)
        if (drawable != null && tint != null) {
            DistanceUtils.setDrawableSpans(this, CompoundDrawableSpec(drawable, PaddingSpec(iconPadding, iconPadding, 7), tint, DrawableSide.START))
        }
        setText(numAvailable)
    }
}
