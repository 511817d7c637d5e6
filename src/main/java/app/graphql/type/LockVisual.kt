package app.graphql.type

/**
 * How a vehicle's lock looks.
 */
enum class LockVisual(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
