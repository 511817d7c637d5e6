/*
 * Crops a bitmap to a centered circle whose diameter is the shorter side. A filled circle is drawn
 * on a square bitmap, and the input is then painted over it with SRC_IN, so only pixels inside the
 * circle remain. The size argument is not used, and any two instances are equal and share one
 * cacheKey.
 */
package transform

import coil.size.Size
import coil.transform.Transformation
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.graphics.applyCanvas
import kotlin.math.min

class CircleCropTransformation : Transformation {

    override val cacheKey: String = CircleCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size) = Bitmap.createBitmap(
        min(input.width, input.height),
        min(input.width, input.height),
        input.config ?: Bitmap.Config.ARGB_8888
    ).applyCanvas {
        drawCircle(
            (min(input.width, input.height) / 2f),
            (min(input.width, input.height) / 2f),
            (min(input.width, input.height) / 2f),
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        )
        // The offsets center the input on the square: a 200x100 input gives side 100, an x offset
        // of 50 − 100 = −50 and a y offset of 0, so the middle 100 columns are kept.
        drawBitmap(
            input,
            ((min(input.width, input.height) / 2f) - (input.width / 2f)),
            ((min(input.width, input.height) / 2f) - (input.height / 2f)),
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleCropTransformation
    }

    override fun hashCode(): Int {
        return CircleCropTransformation::class.java.hashCode()
    }
}
