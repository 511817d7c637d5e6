package no.talrebex.jalritia.model

import app.graphql.ProductFields
import app.graphql.type.DurationMethod
import java.util.Date

/**
 * A product (pass) the user can buy or subscribes to.
 */
data class Product(
    val id: ProductId,
    val name: String,
    val price: Double,
    val description: String? = null,
    val productType: ProductType? = null,
    val validFrom: Date? = null,
    val validTo: Date? = null,
    val isPurchasable: Boolean = false,
    val durationInMinutes: Long = 0,
    val renewOptMethod: ProductRenewalOptMethod = ProductRenewalOptMethod.DISABLED,
    val partners: List<Partner>? = null,
    val connectionPriceMatrices: List<PriceMatrixToVehicleCategory>? = null,
    val freeFloatingDockingFeeAmount: Double? = null,
    val freeMinutesPerDay: Int? = null
) {
    /**
     * True when the product renews by itself, whether the user opted in, may opt out or cannot.
     */
    val isRenewable: Boolean
        get() = renewOptMethod == ProductRenewalOptMethod.IN ||
            renewOptMethod == ProductRenewalOptMethod.OUT ||
            renewOptMethod == ProductRenewalOptMethod.FORCED

    /**
     * The longest trip, in minutes, the product's trip price matrix for the category prices: the
     * sum of its steps. -1 when there is no such matrix or its last step runs without end.
     */
    fun getPriceMatrixTripDurationLimitInMin(vehicleCategory: VehicleCategory): Int {
        val priceMatrix = connectionPriceMatrices
            ?.firstOrNull {
                it.type == PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.TRIP &&
                    it.vehicleCategory == vehicleCategory
            }
            ?.priceMatrix
        if (priceMatrix == null || priceMatrix.isLastPeriodInfinite) return -1
        return priceMatrix.items.sumOf { it.numberOfPeriods * it.periodDurationInMin }
    }

    companion object {
        /**
         * Missing name and price read as "" and 0.0; the duration method is the product type.
         */
        fun from(productFields: ProductFields) = Product(
            id = ProductId(productFields.id),
            name = productFields.name.orEmpty(),
            price = productFields.price ?: 0.0,
            description = productFields.descriptionText,
            productType = when (productFields.durationMethod) {
                DurationMethod.ABSOLUTE -> ProductType.ABSOLUTE
                DurationMethod.RELATIVE -> ProductType.RELATIVE
                else -> null
            },
            validFrom = productFields.validFrom,
            validTo = productFields.validTo,
            isPurchasable = productFields.purchasable ?: false,
            durationInMinutes = productFields.durationMins?.toLong() ?: 0,
            renewOptMethod = productFields.renewOptMethod?.let { ProductRenewalOptMethod.from(it) }
                ?: ProductRenewalOptMethod.UNKNOWN,
            partners = productFields.partners?.map {
                Partner(PartnerId.from(it.partnerFields.id), it.partnerFields.name)
            },
            connectionPriceMatrices = productFields.connectionPriceMatricesFields.connectionPriceMatrixes
                ?.let { PriceMatrixToVehicleCategory.from(it) },
            freeFloatingDockingFeeAmount = productFields.freeFloatingDockingFeeAmount,
            freeMinutesPerDay = productFields.freeMinutesPerDay
        )
    }
}
