package app.graphql.type

/**
 * Enum read and written at GeneratedTypeAdapter index 18.
 */
enum class UserInputSyncLambda(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
