package app.jalritia.state

/**
 * A dock group, of which only the title is selected.
 */
data class DockGroupItem(
    val title: String?,
)
