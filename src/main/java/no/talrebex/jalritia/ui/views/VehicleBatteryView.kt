/*
 * A compound view showing a vehicle's battery level, percentage and range through a data-binding
 * layout. Construction first inflates the binding, then reads theme attributes: two tints, plus a
 * size index that sets the icon's dimensions, padding and text styles. setData later either fills
 * the view from BatteryData or hides it.
 */
package no.talrebex.jalritia.ui.views

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import compat.ColorStateListCompat
import app.ui.binding.BalanceBinding
import app.pricing.BatterySize
import app.jalritia.state.ThemeResourceIds
import state.applyTextStyle
import state.dpToPx
import app.vehicle.ui.BatteryData

class VehicleBatteryView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: BalanceBinding

    init {
        // The binding must exist before initFromAttributes, which writes to its variables and
        // views.
        binding = createBinding()

        initFromAttributes(context, attrs)
    }

    /**
     * When the data is not visible, only the view's visibility changes and the other fields keep
     * their previous values.
     */
    fun setData(data: BatteryData) = with(binding) {
        if (data.isVisible) {
            this@VehicleBatteryView.visibility = View.VISIBLE
            this.enabledFlag = data.enabledFlag
            this.powerPercentage = data.powerPercentage
            // Flushes the enabled flag and the percentage to the views right away instead of
            // waiting for the next frame.
            executePendingBindings()
            this.tvVehicleRange.text = data.rangeText
            this.tvBatteryPercentage.text = data.percentageText ?: ""
            val level = data.level
            // A null level leaves the icon's previous level in place. A ClipDrawable level runs
            // from 0 (empty) to 10000 (full), and toInt truncates any fraction.
            if (level != null) {
                // The battery icon is a ClipDrawable filled according to the level
                (this.iconView.drawable as ClipDrawable).setLevel(level.toInt())
            }
        } else {
            this@VehicleBatteryView.visibility = View.GONE
        }
    }

    private fun createBinding() = BalanceBinding.inflate(LayoutInflater.from(context), this, true)

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) = with(binding) {
        // The indexes 0, 1 and 2 below are positions in ThemeResourceIds.themeAttrIds, not
        // attribute IDs. The typed array is recycled in finally even if reading throws.
        val a = context.theme.obtainStyledAttributes(attrs, ThemeResourceIds.themeAttrIds, 0, 0)

        try {
            // Each tint falls back to a fixed color resource when the attribute is not set.
            val baseAccentTint = a.getColorStateList(0)
                ?: ColorStateListCompat.getColorStateList(2131099809, context)
            accentTint = baseAccentTint

            val balanceTitle = a.getColorStateList(1)
                ?: ColorStateListCompat.getColorStateList(2131100544, context)

            secondaryTint = balanceTitle

            executePendingBindings()

            val sizesArray = BatterySize.values()
            val index = a.getInt(2, 0)
            // An index outside the enum's range, such as -1, falls back to SMALL. The default of 0
            // picks the enum's first value.
            val size = if (index in 0..(sizesArray.size - 1)) {
                sizesArray[index]
            } else {
                BatterySize.SMALL
            }

            when (size) {
                BatterySize.MEDIUM -> {
                    // MEDIUM gives the icon a fixed 36 by 18 dp size. The params are assigned back
                    // because setting layoutParams requests a new layout, which changing the
                    // fields alone does not.
                    iconView.layoutParams.apply {
                        width = 36.dpToPx(context)
                        height = 18.dpToPx(context)
                    }.also {
                        iconView.layoutParams = it
                    }
                    iconView.setPaddingRelative(
                        3.dpToPx(context),
                        3.dpToPx(context),
                        5.dpToPx(context),
                        3.dpToPx(context)
                    )
                    tvBatteryPercentage.applyTextStyle(2131165904)
                    tvVehicleRange.applyTextStyle(2131165903)
                }

                BatterySize.SMALL -> {
                    // SMALL lets the icon wrap its content, with tighter padding and smaller text
                    // styles than MEDIUM.
                    iconView.layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }.also {
                        iconView.layoutParams = it
                    }
                    iconView.setPaddingRelative(
                        2.dpToPx(context),
                        1.dpToPx(context),
                        3.dpToPx(context),
                        1.dpToPx(context)
                    )
                    tvBatteryPercentage.applyTextStyle(2131165902)
                    tvVehicleRange.applyTextStyle(2131165904)
                }
            }
        } finally {
            a.recycle()
        }
    }
}
