package app.graphql.type

/**
 * Type of a system.
 */
enum class ResourceType(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
