/*
 * Holds one non-null formatted number string and no other contact data.
 */
package app.jalritia.state

data class ParsedContactNumber(
    val formattedNumber: String
)
