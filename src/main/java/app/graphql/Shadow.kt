package app.graphql

/**
 * Whether another page follows.
 */
data class Shadow(
    val hasNextPage: Boolean,
) {
    override fun toString(): String = "PaginationInfo(hasNextPage=$hasNextPage)"
}
