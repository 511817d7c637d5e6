package app.graphql.type

/**
 * Type of a payment document.
 */
enum class RemoteDocumentType(
    val rawValue: String,
) {
    order("order"),
    invoice("invoice"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
