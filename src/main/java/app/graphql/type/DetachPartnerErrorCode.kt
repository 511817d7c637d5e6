package app.graphql.type

/**
 * Error code of DetachPartnerAccountError.
 */
enum class DetachPartnerErrorCode(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
