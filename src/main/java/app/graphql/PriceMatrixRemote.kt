package app.graphql

/**
 * A price matrix: its items, and whether the last step repeats without end.
 */
data class PriceMatrixRemote(
    val matrix: List<PriceMatrixItemRemote>,
    val lastStepInfinite: Boolean,
) {
    override fun toString(): String = "PriceMatrix(matrix=$matrix, lastStepInfinite=$lastStepInfinite)"
}
