package app.vehicle.ui

import androidx.annotation.DrawableRes

/**
 * A vehicle's category icon, number and name; the name shows only when isNameVisible.
 */
data class DescriptionViewState(
    @DrawableRes val iconRes: Int = 0,
    val vehicleNumber: String = "",
    val vehicleName: String = "",
    val isNameVisible: Boolean = false,
    val isAvailable: Boolean = true,
)

/**
 * The battery row of a vehicle; hidden unless isVisible. level runs from 0 to 10000.
 */
data class BatteryData(
    val isVisible: Boolean = false,
    val enabledFlag: Boolean = true,
    val powerPercentage: Boolean = false,
    val rangeText: String = "",
    val percentageText: String? = null,
    val level: Int? = null,
)
