package app.jalritia.state

/**
 * A trip error the server gives no code for; the message may be null.
 */
data class RemoteTripUnknownError(
    val message: String?,
)
