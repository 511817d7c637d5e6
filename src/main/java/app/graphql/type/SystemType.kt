package app.graphql.type

/**
 * Type of a system, also the type of a legal consent.
 */
enum class SystemType(
    val rawValue: String,
) {
    BIKESHARING("BIKESHARING"),
    SCOOTERSHARING("SCOOTERSHARING"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
