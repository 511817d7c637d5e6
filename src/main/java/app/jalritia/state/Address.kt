package app.jalritia.state

/**
 * An address, which may be null.
 */
data class Address(
    val address: String?,
)
