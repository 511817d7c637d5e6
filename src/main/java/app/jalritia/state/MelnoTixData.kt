package app.jalritia.state

/**
 * Whether MelnoTix applies; null when unknown.
 */
data class MelnoTixData(
    val melnoTix: Boolean?,
)
