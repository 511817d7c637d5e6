/*
 * Immutable state for one vehicle category's pricing: icon, name, and two price sections, each
 * with a visibility flag and its lines.
 */
package app.pricing

import no.talrebex.jalritia.model.PriceMatrixLine

data class VehicleCategoryPricingViewState(
    val vehicleCategoryIconResId: Int,
    val vehicleCategoryName: String,
    val isReservationPricingVisible: Boolean,
    val reservationPriceMatrixLines: List<PriceMatrixLine>,
    val isTripPricingLabelVisible: Boolean,
    val tripPriceMatrixLines: List<PriceMatrixLine>
)
