/*
 * A damage type with a checked flag; copy rebuilds it with the same id and description.
 */
package no.talrebex.jalritia.model

class PredefinedDamageType(
    id: String,
    name: String?,
    val checked: Boolean = false
) : DamageType(
    id = id,
    description = name
) {
    fun copy(checked: Boolean = this.checked) = PredefinedDamageType(id, description, checked)
}
