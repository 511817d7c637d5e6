package app.graphql.type

/**
 * Type of a dock group.
 */
enum class DockType(
    val rawValue: String,
) {
    PHYSICAL("PHYSICAL"),
    VIRTUAL("VIRTUAL"),
    HYBRID("HYBRID"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
