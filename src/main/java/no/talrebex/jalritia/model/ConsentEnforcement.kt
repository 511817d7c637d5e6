/*
 * Consent enforcement level, mapped both ways to the GraphQL EnforcementType enum.
 */
package no.talrebex.jalritia.model

import app.graphql.type.EnforcementType

enum class ConsentEnforcement {
    HIDDEN,
    REQUIRED,
    OPTIONAL;

    /**
     * Each local value maps to exactly one remote value, so no fallback branch is needed.
     */
    fun toRemote() = when (this) {
        HIDDEN -> EnforcementType.hidden
        REQUIRED -> EnforcementType.required
        OPTIONAL -> EnforcementType.optional
    }

    companion object {
        fun fromRemote(
            remote: EnforcementType
        ) = when (remote) {
            EnforcementType.hidden -> HIDDEN
            EnforcementType.required -> REQUIRED
            EnforcementType.optional -> OPTIONAL
            else -> HIDDEN // any other remote value falls back to HIDDEN
        }
    }

}
