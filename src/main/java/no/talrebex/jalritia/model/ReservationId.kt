/*
 * Inline value class wrapping a reservation id string.
 */
package no.talrebex.jalritia.model

@JvmInline
value class ReservationId(val value: String)
