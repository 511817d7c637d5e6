package app.graphql.type

/**
 * How a legal consent is enforced.
 */
enum class EnforcementType(
    val rawValue: String,
) {
    hidden("hidden"),
    required("required"),
    optional("optional"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
