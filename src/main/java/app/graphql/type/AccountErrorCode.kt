package app.graphql.type

/**
 * Error code of AttachPartnerAccountError.
 */
enum class AccountErrorCode(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
