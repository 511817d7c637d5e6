/*
 * Four penalty levels plus UNKNOWN__, with safeValueOf turning a raw string into a constant.
 */
package app.graphql.type

/**
 * The user's penalty status.
 */
enum class PenaltyStatus(
    val rawValue: String,
) {
    NO_PENALTIES("NO_PENALTIES"),
    WARNING("WARNING"),
    SEVERE_WARNING("SEVERE_WARNING"),
    BLOCKED("BLOCKED"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The match is exact and case-sensitive: "WARNING" gives WARNING, but "warning" gives
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PenaltyStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
