package app.graphql.type

/**
 * Type of a price matrix item.
 */
enum class PriceMatrixItemTypeRemote(
    val rawValue: String,
) {
    UNLOCK("UNLOCK"),
    PERIOD("PERIOD"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
