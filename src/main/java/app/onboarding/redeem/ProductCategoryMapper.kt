/*
 * Turns a product's connection price matrices into per-category pricing view states using the view
 * model's productCache, schedulerProvider and featureToggleRepository. For each category it asks
 * the cache for reservation and trip pricing items and may put docking fee items ahead of the trip
 * items.
 */
package app.onboarding.redeem

import app.pricing.VehicleCategoryPricingViewState
import no.talrebex.jalritia.model.PriceMatrixToVehicleCategory.ConnectionPriceMatrixType
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.ui.purchase.ProductDetailsViewModel

/**
 * Builds one pricing view state for each vehicle category of the product's connection price matrices.
 */
fun ProductDetailsViewModel.mapToVehicleCategoryPricingViewState(productDetails: Product?): List<VehicleCategoryPricingViewState> {

    // A null product yields an empty list, not an error.
    if (productDetails == null) return emptyList()

    // Null matrices count as none; categories are not de-duplicated, so one state is built per
    // matrix.
    val vehicleCategories = productDetails.connectionPriceMatrices.orEmpty().map { it.vehicleCategory }

    return vehicleCategories.map { vehicleCategory ->

        val reservationPricingItems = productCache.createPricingItems(schedulerProvider, productDetails, vehicleCategory, ConnectionPriceMatrixType.RESERVATION)
        val tripPricingItems = productCache.createPricingItems(schedulerProvider, productDetails, vehicleCategory, ConnectionPriceMatrixType.TRIP).let { items ->
            if (featureToggleRepository.isFreeFloatingEnabled && productDetails.freeFloatingDockingFeeAmount != null) {
                // Docking fee items are put first, so they show before the trip prices.
                productCache.createDockingFeeItems(schedulerProvider, productDetails.freeFloatingDockingFeeAmount) + items
            } else {
                items
            }
        }

        // Reservation stays disabled when its toggle is off or the cache returns no reservation
        // items.
        val isReservationEnabled = featureToggleRepository.isVehicleReservationEnabled && reservationPricingItems.isNotEmpty()

        VehicleCategoryPricingViewState(
            icon = vehicleCategory.icon,
            label = vehicleCategory.getLocalisedName(schedulerProvider).replaceFirstChar { it.uppercaseChar() },
            reservationEnabled = isReservationEnabled,
            reservationPricingItems = reservationPricingItems,
            tripEnabled = isReservationEnabled && tripPricingItems.isNotEmpty(),
            tripPricingItems = tripPricingItems
        )
    }
}
