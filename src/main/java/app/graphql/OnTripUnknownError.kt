/*
 * Carries an optional message for an unknown trip error.
 */
package app.graphql

data class OnTripUnknownError(
	val message: String?
)
