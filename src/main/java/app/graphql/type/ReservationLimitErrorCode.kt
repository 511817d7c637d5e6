package app.graphql.type

/**
 * Error code of a reservation limit error.
 */
enum class ReservationLimitErrorCode(
    val rawValue: String,
) {
    USER_ALREADY_HAS_RESERVATION("USER_ALREADY_HAS_RESERVATION"),
    DAILY_LIMIT_REACHED("DAILY_LIMIT_REACHED"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
