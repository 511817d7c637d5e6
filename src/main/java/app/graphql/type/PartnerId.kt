package app.graphql.type

/**
 * Id of a partner.
 */
enum class PartnerId(
    val rawValue: String,
) {
    MILAN_ATM("MILAN_ATM"),
    OBOS("OBOS"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
