package app.graphql.type

/**
 * Error code of PartnerDiscountError.
 */
enum class PartnerDiscountErrorCode(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
