package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A partner account of a kind the app does not know, kept with its partner id.
 */
@Serializable(with = UnknownPartnerAccountSerializer::class)
data class UnknownPartnerAccountEntity(
    override val partnerId: PartnerId2 = PartnerId2.UNKNOWN
) : PartnerAccountEntity() {
    // Used by the serializer: partnerId is UNKNOWN unless bit 0 of seen0 is set.
    internal constructor(seen0: Int, partnerId: PartnerId2?) : this(
        if ((seen0 and 1) == 0) PartnerId2.UNKNOWN else partnerId!!
    )

    companion object {
        /**
         * Table shared with the serializer. Index 0 serves partnerId.
         */
        internal val `$childSerializers`: Array<KSerializer<*>?> = arrayOf(PartnerId2.serializer())
    }
}
