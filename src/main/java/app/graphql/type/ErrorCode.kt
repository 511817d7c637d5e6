package app.graphql.type

/**
 * Error code read by ErrorDetailsAdapter.
 */
enum class ErrorCode(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
