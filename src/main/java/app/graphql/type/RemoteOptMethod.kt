package app.graphql.type

/**
 * How a product's renewal is opted into.
 */
enum class RemoteOptMethod(
    val rawValue: String,
) {
    IN("IN"),
    OUT("OUT"),
    FORCED("FORCED"),
    DISABLED("DISABLED"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
