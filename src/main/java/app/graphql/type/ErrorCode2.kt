package app.graphql.type

/**
 * Error code of PhoneVerificationError.
 */
enum class ErrorCode2(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
