package app.state

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import sizing.PaddingSpec

/**
 * One compound drawable of a TextView: the drawable, the padding around it (none when null), its
 * tint and the side it goes on.
 */
class CompoundDrawableSpec(
    val drawable: Drawable,
    val padding: PaddingSpec?,
    val tint: ColorStateList,
    val side: DrawableSide
)
