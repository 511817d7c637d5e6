package app.graphql.type

/**
 * Enum read and written at GeneratedTypeAdapter index 19.
 */
enum class VehicleStatus(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
