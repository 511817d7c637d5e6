package app.graphql.type

/**
 * Enum read and written at GeneratedTypeAdapter index 5, the orderBy of OrderByInput.
 */
enum class LocationServiceState(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
