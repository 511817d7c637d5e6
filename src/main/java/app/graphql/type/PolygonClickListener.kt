package app.graphql.type

/**
 * Type of a dock.
 */
enum class PolygonClickListener(
    val rawValue: String,
) {
    physical("physical"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
