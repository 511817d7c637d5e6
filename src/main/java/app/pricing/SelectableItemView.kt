/*
 * An icon-and-label item that shows a background drawable only while selected and passes its
 * enabled state down to both child views.
 */
package app.pricing

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import compat.DrawableUtils
import no.talrebex.jalritia.R

class SelectableItemView(context: Context) : LinearLayout(context, null, 0) {
    private val iconView: ImageView
    private val labelView: TextView
    private val selectedBackground: Drawable?

    init {
        // Loaded once, before inflation, and reused for every selection. If it is null, a selected
        // item has no background.
        selectedBackground = DrawableUtils.getDrawable(context, R.drawable.bg_selectable_item)
        inflate(context, R.layout.view_selected_item, this)
        val findViewById = findViewById<ImageView>(R.id.image)
        iconView = findViewById
        labelView = findViewById<TextView>(R.id.text)
        gravity = 17
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passing the flag down makes the icon and label follow the container's enabled state.
        iconView.isEnabled = enabled
        labelView.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        background = if (selected) selectedBackground else null
    }
}
