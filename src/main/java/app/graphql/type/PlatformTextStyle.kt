package app.graphql.type

/**
 * Enum read and written at GeneratedTypeAdapter index 10, the orderDirection of the ordering inputs.
 */
enum class PlatformTextStyle(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
