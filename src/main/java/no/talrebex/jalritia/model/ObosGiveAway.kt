/*
 * A give-away known only by its string id, which alone decides data class equality.
 */
package no.talrebex.jalritia.model

data class ObosGiveAway(val id: String)
