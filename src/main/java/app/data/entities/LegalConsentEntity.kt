/*
 * Pairs a consent enforcement with a consent type; a separate serializer builds it from a
 * decoded-field bitmask through the internal constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.data.entities.ConsentEnforcement2 as ConsentEnforcementEntity
import app.data.entities.LegalConsentType2 as LegalConsentTypeEntity

@Serializable
data class LegalConsentEntity(
    val enforcement: ConsentEnforcementEntity,
    val type: LegalConsentTypeEntity
) {
    // Used by LegalConsentEntitySerializer: both elements are required, bits 0 and 1 of seen0.
    internal constructor(seen0: Int, enforcement: ConsentEnforcementEntity?, type: LegalConsentTypeEntity?) : this(
        checkSeen(seen0).let { enforcement!! },
        type!!
    )

    companion object {
        /**
         * Index 0 serves enforcement and index 1 serves type.
         */
        internal val serializers: Array<KSerializer<*>> =
            arrayOf(ConsentEnforcementEntity.serializer(), LegalConsentTypeEntity.serializer())

        // Runs first inside the constructor's first argument, so a missing field fails with a
        // missing-field error before either non-null assertion.
        private fun checkSeen(seen0: Int) {
            // Higher bits are masked off: seen0 = 1 gives 1, not 3, so it throws.
            if (3 != (seen0 and 3)) {
                throwMissingFieldException(seen0, 3, LegalConsentEntitySerializer.descriptor)
            }
        }
    }
}
