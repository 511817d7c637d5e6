package reservation

import androidx.annotation.DrawableRes

/**
 * What the reservation banner shows; the defaults hide everything.
 */
data class ReservationState(
    val statusVisible: Boolean = false,
    val statusValue: String? = null,
    @DrawableRes val statusIcon: Int = 0,
    val stationVisible: Boolean = false,
    val stationName: String? = null,
    val cancelVisible: Boolean = false,
    val cancelEnabled: Boolean = false,
    val confirmVisible: Boolean = false,
    val confirmEnabled: Boolean = false,
)
