package common

import android.content.Context
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.state.CurrencyFormatter
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.PriceMatrixItemType
import no.talrebex.jalritia.model.PriceMatrixLine
import no.talrebex.jalritia.model.PriceMatrixToVehicleCategory.ConnectionPriceMatrixType
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.VehicleCategory

/**
 * Turns a product's price matrices into the lines the price views show, each price formatted by
 * [priceFormatter] (ServiceFactory, index 12).
 */
class ProductCache(val priceFormatter: CurrencyFormatter) {

    /** True when the product has a price matrix for the category. */
    fun supportsCategory(product: Product?, category: VehicleCategory): Boolean =
        product?.connectionPriceMatrices.orEmpty().any { it.vehicleCategory == category }

    fun priceLines(
        resourcesProvider: ResourcesProvider,
        product: Product?,
        category: VehicleCategory,
        type: ConnectionPriceMatrixType
    ): List<PriceMatrixLine> = lines(resourcesProvider.context, product, category, type)

    fun createPricingItems(
        schedulerProvider: SchedulerProvider,
        product: Product?,
        category: VehicleCategory,
        type: ConnectionPriceMatrixType
    ): List<PriceMatrixLine> = lines(schedulerProvider.context, product, category, type)

    fun dockingFeeLines(resourcesProvider: ResourcesProvider, amount: Double): List<PriceMatrixLine> =
        dockingFee(resourcesProvider.context, amount)

    fun createDockingFeeItems(schedulerProvider: SchedulerProvider, amount: Double): List<PriceMatrixLine> =
        dockingFee(schedulerProvider.context, amount)

    private fun dockingFee(context: Context, amount: Double) =
        listOf(PriceMatrixLine(context.getString(R.string.price_matrix_docking_fee), priceFormatter.format(amount)))

    /**
     * One line a step of the matrix of that type and category, in its order: the unlock price,
     * then each period with its count and length. Steps of an unknown type are left out.
     */
    private fun lines(
        context: Context,
        product: Product?,
        category: VehicleCategory,
        type: ConnectionPriceMatrixType
    ): List<PriceMatrixLine> {
        val matrix = product?.connectionPriceMatrices
            ?.firstOrNull { it.type == type && it.vehicleCategory == category }
            ?.priceMatrix ?: return emptyList()
        return matrix.items.mapNotNull { item ->
            val info = when (item.type) {
                PriceMatrixItemType.UNLOCK -> context.getString(R.string.price_matrix_unlock)
                PriceMatrixItemType.PERIOD ->
                    context.getString(R.string.price_matrix_period, item.numberOfPeriods, item.periodDurationInMin)
                PriceMatrixItemType.UNKNOWN -> return@mapNotNull null
            }
            PriceMatrixLine(info, priceFormatter.format(item.pricePerPeriod))
        }
    }
}
