/*
 * Five ERR_DISCOUNT codes plus UNKNOWN__, each constant carrying its own name as its rawValue
 * string.
 */
package app.graphql.type

/**
 * Error code of a discount code error.
 */
enum class DiscountErrorCode(
    val rawValue: String,
) {
    ERR_DISCOUNT("ERR_DISCOUNT"),
    ERR_DISCOUNT_MISSING("ERR_DISCOUNT_MISSING"),
    ERR_DISCOUNT_INVALID("ERR_DISCOUNT_INVALID"),
    ERR_DISCOUNT_EXPIRED("ERR_DISCOUNT_EXPIRED"),
    ERR_DISCOUNT_NOT_ALLOWED("ERR_DISCOUNT_NOT_ALLOWED"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
