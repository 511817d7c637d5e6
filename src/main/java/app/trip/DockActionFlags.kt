package app.trip

/**
 * Whether a dock action screen shows its title and action button, and its subtitle and detail
 * texts.
 */
data class DockActionFlags(
    @JvmField val titleVisible: Boolean,
    @JvmField val subtitle: String?,
    @JvmField val detail: String?,
    @JvmField val actionVisible: Boolean
)
