package app.graphql.type

/**
 * Type of an order line.
 */
enum class OrderLineType2(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
