package style

/**
 * A logo or icon on a dock action or the welcome screen: whether it shows, and its drawable
 * resource (0 for none).
 */
data class DockActionStyle(
    @JvmField val visible: Boolean,
    @JvmField val iconResource: Int,
) {
    @JvmField
    val iconVisible: Boolean = visible
    @JvmField
    val tintColor: Int = iconResource
}
