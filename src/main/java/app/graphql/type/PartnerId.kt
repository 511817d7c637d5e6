package app.graphql.type

/**
 * Id of a partner.
 */
enum class PartnerId(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
