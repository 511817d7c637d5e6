/*
 * Clips a bitmap to a rectangle whose four corners each have their own radius. The target size is
 * chosen first, from the requested Size or the input's own size. The input is then scaled to fill
 * that size, centered, and drawn through a BitmapShader along a rounded-rect path. Equality,
 * hashCode and cacheKey all depend only on the four radii.
 */
package transform

import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.transform.Transformation
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.graphics.applyCanvas
import kotlin.math.roundToInt

class RoundedCornersTransformation : Transformation {

    private val topLeft: Float
    private val topRight: Float
    private val bottomLeft: Float
    private val bottomRight: Float

    override val cacheKey: String

    constructor(
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ) {
        // A negative radius throws IllegalArgumentException, while zero gives a square corner.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }

        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight

        // Radii 8, 8, 0 and 0 give a key ending in "-8.0,8.0,0.0,0.0", so results are cached per
        // radius set.
        cacheKey = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val (dstWidth, dstHeight) = when {
            // Size.ORIGINAL keeps the input's own dimensions.
            size == Size.ORIGINAL -> {
                Pair(input.width, input.height)
            }
            // When one side is not in pixels, Int.MIN_VALUE is passed in its place and both input
            // sides are scaled by the result; a scale of 0.5 turns a 400x300 input into 200x150.
            size.width !is Dimension.Pixels || size.height !is Dimension.Pixels -> {
                val scale = DecodeUtils.computeSizeMultiplier(
                    srcWidth = input.width,
                    srcHeight = input.height,
                    dstWidth = if (size.width is Dimension.Pixels) (size.width as Dimension.Pixels).px else Int.MIN_VALUE,
                    dstHeight = if (size.height is Dimension.Pixels) (size.height as Dimension.Pixels).px else Int.MIN_VALUE,
                    scale = Scale.FILL
                )
                val width = input.width
                val height = input.height
                Pair((width * scale).roundToInt(), (height * scale).roundToInt())
            }
            else -> {
                // With both sides in pixels the exact requested size is used, even if its aspect
                // differs; the centering step below crops the overflow.
                Pair((size.width as Dimension.Pixels).px, (size.height as Dimension.Pixels).px)
            }
        }

        val output = Bitmap.createBitmap(dstWidth, dstHeight, input.config ?: Bitmap.Config.ARGB_8888).applyCanvas {
            // The output starts fully transparent, so the area outside the rounded path stays
            // clear.
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }

        // Match the dst bitmap's size by centering the input bitmap's bounds within it.
        val scale = DecodeUtils.computeSizeMultiplier(
            srcWidth = input.width,
            srcHeight = input.height,
            dstWidth = dstWidth,
            dstHeight = dstHeight,
            scale = Scale.FILL
        ).toFloat()
        // preScale is applied before the translation. For example, a 400x300 input into 200x200
        // uses the FILL scale 2/3, which gives 266.7x200 and an x shift of (200 − 266.7) / 2 ≈
        // −33.3, so equal strips are cut from both sides.
        val matrix = Matrix().apply {
            setTranslate(
                (dstWidth - input.width * scale) / 2f,
                (dstHeight - input.height * scale) / 2f
            )
            preScale(scale, scale)
        }

        // Draw the input bitmap into a rounded rectangle.
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            // The shader's local matrix maps the input onto the output, and CLAMP repeats edge
            // pixels wherever the scaled image does not reach.
            setLocalMatrix(matrix)
        }
        paint.shader = shader
        // addRoundRect reads x/y pairs clockwise from the top-left corner, which is why
        // bottomRight comes before bottomLeft; each radius is used for both axes, giving circular
        // corners.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        val rect = RectF(0f, 0f, output.width.toFloat(), output.height.toFloat())
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        output.applyCanvas { drawPath(path, paint) }

        return output
    }

    /**
     * Equality compares the same four radii that make up cacheKey.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornersTransformation) return false

        return topLeft == other.topLeft &&
                topRight == other.topRight &&
                bottomLeft == other.bottomLeft &&
                bottomRight == other.bottomRight
    }

    /**
     * The radii are combined with the usual factor of 31 in the same order equals compares them.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}
