package no.talrebex.jalritia.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button that shows its content description as its word: the word at its start, the
 * image at its end (scaleType fitEnd). The word takes android:textColor for the button's state, so
 * it follows the button's enabled state, and goes with the button when it is hidden.
 */
class WordImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {

    private val colors: ColorStateList? =
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor)).run { getColorStateList(0).also { recycle() } }

    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = 14 * resources.displayMetrics.scaledDensity
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    private val word: String get() = contentDescription?.toString().orEmpty().uppercase()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(measuredWidth + paint.measureText(word).toInt() + paddingLeft, measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = colors?.getColorForState(drawableState, colors.defaultColor) ?: Color.BLACK
        canvas.drawText(word, paddingLeft.toFloat(), (height - paint.descent() - paint.ascent()) / 2, paint)
    }
}
