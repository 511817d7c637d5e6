package app.jalritia.state

/**
 * A successful authentication: the token and the user.
 */
data class AuthPayload(
    val jwt: String,
    val user: AuthUser,
)
