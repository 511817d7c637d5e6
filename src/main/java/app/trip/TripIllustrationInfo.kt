/*
 * Describes a trip illustration: its unlock result type, title, subtitle, optional tag and
 * back-stack flag.
 */
package app.trip

data class TripIllustrationInfo(
    val illustrationType: UnlockResult,
    val title: String,
    val subtitle: String,
    val tag: String?,
    val addToBackStack: Boolean
)
