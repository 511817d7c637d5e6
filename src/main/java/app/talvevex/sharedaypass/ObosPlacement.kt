package app.talvevex.sharedaypass

/**
 * Where the OBOS screen is shown, passed as its ordinal under KEY_OBOS_SCREEN_PLACEMENT: as a card
 * with side padding, or as a whole screen.
 */
enum class ObosPlacement { CARD, SCREEN }
