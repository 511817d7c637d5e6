package app.graphql

/**
 * One of the user's remaining giveaways, of which only the id is selected.
 */
data class RemainingGiveaway(
    val id: String,
)
