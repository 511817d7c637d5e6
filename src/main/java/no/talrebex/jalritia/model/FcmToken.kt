/*
 * Gives a token string its own type; as an inline class, it is usually stored as the bare string.
 */
package no.talrebex.jalritia.model

@JvmInline
value class FcmToken(val value: String = "")
