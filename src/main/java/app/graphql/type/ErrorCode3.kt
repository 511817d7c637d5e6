/*
 * UNKNOWN__ is the only constant, so safeValueOf maps every string, matched or not, to UNKNOWN__.
 */
package app.graphql.type

/**
 * Error code read by ErrorAdapter.
 */
enum class ErrorCode3(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        fun safeValueOf(rawValue: String): ErrorCode3 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
