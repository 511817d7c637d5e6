package app.graphql

import app.graphql.type.PriceMatrixItemTypeRemote

/**
 * One step of a price matrix: its type, price, how many times it applies and its length.
 */
data class PriceMatrixItemRemote(
    val type: PriceMatrixItemTypeRemote,
    val price: Double,
    val quantity: Int,
    val minutes: Int,
) {
    override fun toString(): String = "Matrix(type=$type, price=$price, quantity=$quantity, minutes=$minutes)"
}
