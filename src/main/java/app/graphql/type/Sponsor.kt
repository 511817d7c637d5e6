package app.graphql.type

/**
 * Sponsor of a system.
 */
enum class Sponsor(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
