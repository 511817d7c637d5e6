package no.talrebex.jalritia.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.vehicle.ui.DescriptionViewState

/**
 * A vehicle's category icon, number and, when it differs from the number, name in one row.
 */
class VehicleDescriptionView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val numberText = TextView(context)
    private val nameText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        // The number and the name each keep a space before them.
        val space = (8 * resources.displayMetrics.density).toInt()
        numberText.setPaddingRelative(space, 0, 0, 0)
        nameText.setPaddingRelative(space, 0, 0, 0)
        addView(iconView)
        addView(numberText)
        addView(nameText)
    }

    /** An unavailable vehicle is shown disabled. */
    fun setData(data: DescriptionViewState) {
        if (data.iconRes != 0) iconView.setImageResource(data.iconRes)
        numberText.text = data.vehicleNumber
        nameText.text = data.vehicleName
        nameText.visibility = if (data.isNameVisible) View.VISIBLE else View.GONE
        isEnabled = data.isAvailable
        iconView.isEnabled = data.isAvailable
        numberText.isEnabled = data.isAvailable
        nameText.isEnabled = data.isAvailable
    }
}
