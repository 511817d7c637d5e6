/*
 * UNKNOWN__ is the only constant, so safeValueOf returns UNKNOWN__ for any string it is given.
 */
package app.graphql.type

/**
 * Why an asynchronous payment failed.
 */
enum class PaymentFailureReason2(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        fun safeValueOf(rawValue: String): PaymentFailureReason2 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
