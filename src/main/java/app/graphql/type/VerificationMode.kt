package app.graphql.type

/**
 * Whether a phone verification logs in or signs up; the mode of SignUpInput.
 */
enum class VerificationMode(
    val rawValue: String,
) {
    LOGIN("LOGIN"),
    SIGNUP("SIGNUP"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
