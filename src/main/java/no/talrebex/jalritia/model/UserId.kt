/*
 * Gives user id strings their own type; being inline, it usually costs no wrapper object.
 */
package no.talrebex.jalritia.model

@JvmInline
value class UserId(val value: String)
