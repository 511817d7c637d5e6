package app.trip

import style.DockActionStyle

/**
 * Everything a dock action screen binds: its texts, flags and sponsor logo.
 */
data class DockActionUiState(
    @JvmField val texts: DockActionTexts,
    @JvmField val flags: DockActionFlags,
    @JvmField val style: DockActionStyle
)
