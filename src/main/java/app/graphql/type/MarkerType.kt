package app.graphql.type

/**
 * Enum read and written at GeneratedTypeAdapter index 23.
 */
enum class MarkerType(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
