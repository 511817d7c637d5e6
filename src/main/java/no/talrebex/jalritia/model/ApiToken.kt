package no.talrebex.jalritia.model

/**
 * Inline wrapper so the rider's API token is a distinct type from other strings.
 */
@JvmInline
value class ApiToken(val value: String)
