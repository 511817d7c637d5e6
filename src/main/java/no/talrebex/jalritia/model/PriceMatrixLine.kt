/*
 * A pair of display texts for a price matrix item and its price.
 */
package no.talrebex.jalritia.model

data class PriceMatrixLine(
    val itemInfoText: String,
    val itemPriceText: String
)
