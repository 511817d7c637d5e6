package app.graphql.type

/**
 * Type of a dock group.
 */
enum class DockType(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
