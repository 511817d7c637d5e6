/*
 * Inline value class wrapping a push message id string without runtime allocation.
 */
package no.talrebex.jalritia.model

@JvmInline
value class PushMessageId(val value: String)
