package no.talrebex.jalritia.model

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
}
