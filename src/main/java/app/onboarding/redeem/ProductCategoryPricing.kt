/*
 * Wraps ProductCache, FeatureToggleRepository and the VehicleCategoryPricingViewState constructor
 * under other names, each passing its arguments straight through. ProductCategoryMapper builds a
 * category's pricing from them: price lines, docking fee lines and the two feature switches.
 */
package app.onboarding.redeem

import app.jalritia.state.ResourcesProvider
import app.pricing.VehicleCategoryPricingViewState
import app.session.FeatureToggleRepository
import common.ProductCache
import no.talrebex.jalritia.model.PriceMatrixLine
import no.talrebex.jalritia.model.PriceMatrixToVehicleCategory.ConnectionPriceMatrixType
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.VehicleCategory

/** The names ProductCategoryMapper reads its pricing with. */
internal fun ProductCache.createPricingItems(resources: ResourcesProvider, product: Product?, category: VehicleCategory, type: ConnectionPriceMatrixType) =
    priceLines(resources, product, category, type)

/**
 * The amount goes to dockingFeeLines as given, with the same resources.
 */
internal fun ProductCache.createDockingFeeItems(resources: ResourcesProvider, amount: Double) = dockingFeeLines(resources, amount)

/**
 * Calls the repository on every access; the property stores nothing.
 */
internal val FeatureToggleRepository.isFreeFloatingEnabled: Boolean
    get() = isFreeFloatingEnabled()

/**
 * Likewise calls isVehicleReservationEnabled on each access rather than keeping its result.
 */
internal val FeatureToggleRepository.isVehicleReservationEnabled: Boolean
    get() = isVehicleReservationEnabled()

/** A vehicle category's pricing under the names ProductCategoryMapper gives its parts. */
internal fun VehicleCategoryPricingViewState(
    icon: Int,
    label: String,
    reservationEnabled: Boolean,
    reservationPricingItems: List<PriceMatrixLine>,
    tripEnabled: Boolean,
    tripPricingItems: List<PriceMatrixLine>,
) = VehicleCategoryPricingViewState(icon, label, reservationEnabled, reservationPricingItems, tripEnabled, tripPricingItems)
