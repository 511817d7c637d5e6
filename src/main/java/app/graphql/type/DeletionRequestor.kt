package app.graphql.type

/**
 * Who requested the user's deletion.
 */
enum class DeletionRequestor(
    val rawValue: String,
) {
    USER("USER"),
    ADMINISTRATOR("ADMINISTRATOR"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
