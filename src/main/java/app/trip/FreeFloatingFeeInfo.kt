/*
 * Immutable value holding one message string, compared by content as a data class.
 */
package app.trip

data class FreeFloatingFeeInfo(
    val message: String,
)
