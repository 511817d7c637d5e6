package app.graphql.type

/**
 * Type of a system.
 */
enum class ResourceType(
    val rawValue: String,
) {
    BIKESHARING("BIKESHARING"),
    SCOOTERSHARING("SCOOTERSHARING"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
