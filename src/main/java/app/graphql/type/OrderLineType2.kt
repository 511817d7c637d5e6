package app.graphql.type

/**
 * Type of an order line.
 */
enum class OrderLineType2(
    val rawValue: String,
) {
    REGISTRATION_FEE("REGISTRATION_FEE"),
    SUBSCRIPTION("SUBSCRIPTION"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
