package trip

/**
 * What the trip illustration screen shows: the picture and how opaque it is (0 to 255), a title
 * and a message, and whether its action button shows. The screen starts with no picture at half
 * opacity and no texts.
 */
data class IllustrationData(
    val imageResId: Int,
    val imageAlpha: Int,
    val title: String?,
    val message: String?,
    val actionVisible: Boolean
)
