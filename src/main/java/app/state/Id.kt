package app.state

/**
 * An object of which only the id is selected.
 */
data class Id(
    val id: String,
)
