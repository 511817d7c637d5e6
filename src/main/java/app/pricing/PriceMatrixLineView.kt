/*
 * A row of three text views inflated from a layout. Info and price text come from a
 * PriceMatrixLine, and the third view is dimmed. The colour and size setters apply one resolved
 * value to all three views.
 */
package app.pricing

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import compat.ColorResolver
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.PriceMatrixLine

class PriceMatrixLineView(context: Context) : LinearLayout(context, null, 0) {
    private val dimmedText: TextView
    private val infoText: TextView
    private val priceText: TextView

    init {
        inflate(context, R.layout.view_price_matrix_line, this)
        infoText = findViewById(R.id.info_line)
        val viewById = findViewById<TextView>(R.id.dimmed)
        dimmedText = viewById
        // The dimmed view is faded only here. The colour and size setters below leave this 0.2
        // alpha in place.
        viewById.alpha = 0.2f
        priceText = findViewById(R.id.price_line)
    }

    fun bindPriceMatrixLine(priceMatrixLine: PriceMatrixLine) {
        infoText.text = priceMatrixLine.itemInfoText
        priceText.text = priceMatrixLine.itemPriceText
    }

    fun setTextColor(@ColorRes color: Int) {
        val resolved = ColorResolver.getColor(context, color)
        infoText.setTextColor(resolved)
        dimmedText.setTextColor(resolved)
        priceText.setTextColor(resolved)
    }

    fun setTextSize(@DimenRes size: Int) {
        // getDimensionPixelSize returns whole pixels, so the value is applied as COMPLEX_UNIT_PX
        // with no further scaling.
        val dimension = context.resources.getDimensionPixelSize(size).toFloat()
        infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
        dimmedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
    }
}
