/*
 * Domain version of the remote price matrix item type.
 */
package no.talrebex.jalritia.model

import app.graphql.type.PriceMatrixItemTypeRemote

enum class PriceMatrixItemType {
    UNLOCK,
    PERIOD,
    UNKNOWN;

    companion object {
        fun from(priceMatrixItemType: PriceMatrixItemTypeRemote): PriceMatrixItemType {
            // Any remote value other than UNLOCK or PERIOD becomes UNKNOWN, so this mapping never
            // fails.
            return when (priceMatrixItemType) {
                PriceMatrixItemTypeRemote.UNLOCK -> UNLOCK
                PriceMatrixItemTypeRemote.PERIOD -> PERIOD
                else -> UNKNOWN
            }
        }
    }
}
