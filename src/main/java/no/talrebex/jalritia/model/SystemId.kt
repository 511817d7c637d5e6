package no.talrebex.jalritia.model

/**
 * Inline wrapper so the id of the system (city) the app talks to is a distinct type from other
 * strings. The empty default means none is picked yet; the server answers nothing for it.
 */
@JvmInline
value class SystemId(val value: String = "")
