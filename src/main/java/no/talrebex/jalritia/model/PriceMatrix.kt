/*
 * Maps a remote price matrix into a PriceMatrix, converting each matrix entry in order through
 * PriceMatrixItem.from and copying whether the last step is infinite.
 */
package no.talrebex.jalritia.model

import app.graphql.PriceMatrixRemote

data class PriceMatrix(
    val items: List<PriceMatrixItem>,
    val isLastPeriodInfinite: Boolean
) {
    companion object {
        fun from(priceMatrix: PriceMatrixRemote): PriceMatrix {
            return PriceMatrix(
                items = priceMatrix.matrix.map { priceMatrixItem ->
                    PriceMatrixItem.from(priceMatrixItem)
                },
                isLastPeriodInfinite = priceMatrix.lastStepInfinite
            )
        }
    }
}
