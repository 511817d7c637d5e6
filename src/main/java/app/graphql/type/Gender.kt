package app.graphql.type

/**
 * The user's gender.
 */
enum class Gender(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
