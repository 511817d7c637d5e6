/*
 * Damage type created in the app rather than mapped from server types.
 */
package no.talrebex.jalritia.model

class CustomDamageType(id: String, description: String?) : DamageType(id, description)
