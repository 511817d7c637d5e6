package no.talrebex.jalritia.model

/**
 * Inline wrapper so trip ids are a distinct type from other strings.
 */
@JvmInline
value class TripId(val value: String = "")
