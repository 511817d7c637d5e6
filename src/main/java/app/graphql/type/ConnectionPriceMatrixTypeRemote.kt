package app.graphql.type

/**
 * What a connection price matrix prices: a trip or a reservation.
 */
enum class ConnectionPriceMatrixTypeRemote(
    val rawValue: String,
) {
    TRIP("TRIP"),
    RESERVATION("RESERVATION"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
