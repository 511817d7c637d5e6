package app.graphql.type

/**
 * Enum read and written at GeneratedTypeAdapter index 16.
 */
enum class ApplyMetadataUpdateContinuation(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
