package app.state

/**
 * Why the platform turned the rider's authentication down: by its error code or by the HTTP status.
 */
enum class AuthErrorType {
    MISSING_AUTH_TOKEN,
    INVALID_AUTH_TOKEN,
    HTTP_UNAUTHORISED,
    HTTP_FORBIDDEN
}
