/*
 * Three payment method codes plus UNKNOWN__, each rawValue spelling the constant's name exactly.
 */
package app.graphql.type

/**
 * Error code of TripPaymentMethodError.
 */
enum class PaymentErrorCode(
    val rawValue: String,
) {
    USER_MUST_ADD_PAYMENT_CARD("USER_MUST_ADD_PAYMENT_CARD"),
    USER_CARD_EXPIRED("USER_CARD_EXPIRED"),
    WALLET_BALANCE_LOW("WALLET_BALANCE_LOW"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
