package no.talrebex.jalritia.model

/**
 * Inline wrapper so the id of the system (city) the app talks to is a distinct type from other
 * strings. The empty default means none is chosen, and the server takes its own default system.
 */
@JvmInline
value class SystemId(val value: String = "")
