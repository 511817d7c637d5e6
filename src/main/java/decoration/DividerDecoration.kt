package decoration

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DividerItemDecoration
import compat.DrawableUtils

/** Draws the given drawable between the rows of a vertical list. */
class DividerDecoration(context: Context, @DrawableRes drawableRes: Int) :
    DividerItemDecoration(context, VERTICAL) {
    init {
        DrawableUtils.getDrawable(context, drawableRes)?.let { setDrawable(it) }
    }
}
