package app.graphql.type

/**
 * Id of a partner, as a discount, a partner identity or a detached account gives it.
 */
enum class PartnerId2(
    val rawValue: String,
) {
    MILAN_ATM("MILAN_ATM"),
    OBOS("OBOS"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
