package app.jalritia.state

/**
 * An object of which only the title is selected.
 */
data class NamedTitle(
    val title: String?,
)
