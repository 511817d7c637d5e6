package app.state

import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat

/** Puts each spec's drawable, tinted, on its side of the text; the other sides stay as they are. */
fun TextView.setDrawables(vararg specs: CompoundDrawableSpec) {
    val drawables = compoundDrawablesRelative
    for (spec in specs) {
        val drawable = DrawableCompat.wrap(spec.drawable.mutate())
        DrawableCompat.setTintList(drawable, spec.tint)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawables[spec.side.ordinal] = drawable
    }
    setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}
