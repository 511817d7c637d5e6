/*
 * Wraps a trip identifier string as a serializable value class.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class TripIdEntity(val value: String)
