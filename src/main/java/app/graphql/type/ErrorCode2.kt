/*
 * Four phone number codes plus UNKNOWN__. Each constant's rawValue repeats its name exactly,
 * including case and underscores.
 */
package app.graphql.type

/**
 * Error code of PhoneVerificationError.
 */
enum class ErrorCode2(
    val rawValue: String,
) {
    ERR_INVALID_PHONE_NUMBER("ERR_INVALID_PHONE_NUMBER"),
    ERR_IN_USE_PHONE_NUMBER("ERR_IN_USE_PHONE_NUMBER"),
    ERR_UNKNOWN_PHONE_NUMBER("ERR_UNKNOWN_PHONE_NUMBER"),
    ERR_PHONE_VERIFICATION_TERMS("ERR_PHONE_VERIFICATION_TERMS"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
