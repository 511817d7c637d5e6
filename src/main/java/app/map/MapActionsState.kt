package app.map

/**
 * The map's action button: whether it shows, whether stations are still loading, and its action.
 */
data class MapActionsState(
    val isActionVisible: Boolean,
    val isLoading: Boolean,
    val action: MapAction,
)
