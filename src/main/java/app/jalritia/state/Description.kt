package app.jalritia.state

/**
 * A description text.
 */
data class Description(
    val description: String,
)
