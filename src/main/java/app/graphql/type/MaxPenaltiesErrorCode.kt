/*
 * A single code plus UNKNOWN__, its rawValue equal to its name.
 */
package app.graphql.type

/**
 * Error code of TripMaxPenaltiesError.
 */
enum class MaxPenaltiesErrorCode(
    val rawValue: String,
) {
    MAX_PENALTY_POINTS_REACHED("MAX_PENALTY_POINTS_REACHED"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
