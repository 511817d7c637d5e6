package vehicledetails

import no.talrebex.jalritia.model.PriceMatrixLine

/**
 * The reservation and trip price sections of the vehicle details, each shown or not with its
 * lines. The defaults hide both.
 */
data class VehiclePricesState(
    val reservationPricesVisible: Boolean = false,
    val reservationPrices: List<PriceMatrixLine> = emptyList(),
    val tripPricesVisible: Boolean = false,
    val tripPrices: List<PriceMatrixLine> = emptyList()
)
