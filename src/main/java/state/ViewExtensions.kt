package state

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes
import app.state.DistanceUtils

/** Sets the text size from a dimension resource. */
fun TextView.applyTextStyle(@DimenRes sizeRes: Int) =
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeRes))

fun Int.dpToPx(context: Context): Int = DistanceUtils.dpToPx(this, context)
