package app.graphql.type

/**
 * Whether a system's wallet is off, opt-in or forced.
 */
enum class WalletEnablement(
    val rawValue: String,
) {
    DISABLED("DISABLED"),
    OPT_IN("OPT_IN"),
    FORCED("FORCED"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
