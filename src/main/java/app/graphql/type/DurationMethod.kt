package app.graphql.type

/**
 * How a product's duration is counted: from a fixed date or from first use.
 */
enum class DurationMethod(
    val rawValue: String,
) {
    ABSOLUTE("ABSOLUTE"),
    RELATIVE("RELATIVE"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
