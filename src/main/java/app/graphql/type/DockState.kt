package app.graphql.type

/**
 * State of a dock group.
 */
enum class DockState(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
