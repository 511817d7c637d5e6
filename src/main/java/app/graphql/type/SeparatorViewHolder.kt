package app.graphql.type

/**
 * Enum read and written at GeneratedTypeAdapter index 12, the orderBy of OrderByDirectionInput.
 */
enum class SeparatorViewHolder(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
