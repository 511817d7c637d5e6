/*
 * Damage types whose identity depends only on their id.
 */
package no.talrebex.jalritia.model

import app.state.IdLocalizedName as RemoteDamageReportType

sealed class DamageType(
    val id: String,
    val description: String? = null,
) {
    /**
     * Two instances are equal only if they are of the exact same subclass and share an id, so a
     * custom and a predefined type with one id differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DamageType

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    companion object {
        // Every remote entry becomes predefined; a null localized name becomes an empty
        // description.
        fun from(remoteDamageReportTypes: List<RemoteDamageReportType>): List<DamageType> =
            remoteDamageReportTypes.map { type -> PredefinedDamageType(type.id, type.localizedName ?: "") }
    }
}
