package app.jalritia.state

/**
 * An object of which only the id is selected.
 */
data class IdData(
    val id: String,
)
