/*
 * One priced step of a price matrix, built from its remote form under different field names.
 */
package no.talrebex.jalritia.model

import app.graphql.PriceMatrixItemRemote

data class PriceMatrixItem(
    val type: PriceMatrixItemType,
    val pricePerPeriod: Double,
    val numberOfPeriods: Int,
    val periodDurationInMin: Int
) {
    companion object {
        /**
         * Remote price, quantity and minutes become pricePerPeriod, numberOfPeriods and
         * periodDurationInMin, and the type goes through PriceMatrixItemType.from.
         */
        fun from(priceMatrixItem: PriceMatrixItemRemote): PriceMatrixItem {
            return PriceMatrixItem(
                type = PriceMatrixItemType.from(priceMatrixItem.type),
                pricePerPeriod = priceMatrixItem.price,
                numberOfPeriods = priceMatrixItem.quantity,
                periodDurationInMin = priceMatrixItem.minutes
            )
        }
    }
}
