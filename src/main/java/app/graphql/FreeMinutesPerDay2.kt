package app.graphql

/**
 * Free minutes of the current day: how many are used of the total.
 */
data class FreeMinutesPerDay2(
    val used: Int,
    val total: Int,
) {
    override fun toString(): String = "FreeMinutesPerDay(used=$used, total=$total)"
}
