package no.talrebex.jalritia.model

/**
 * Inline wrapper so product ids are a distinct type from other strings.
 */
@JvmInline
value class ProductId(val value: String = "")
