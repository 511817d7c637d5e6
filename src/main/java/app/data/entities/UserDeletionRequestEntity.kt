/*
 * Records when a user deletion was requested and from which source. It is serialized through
 * UserDeletionRequestEntitySerializer. The companion supplies that serializer with the enum
 * serializer for source and a check that fails decoding when requestedAt is missing.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.datetime.Instant as ScheduledDateTime

@Serializable(with = UserDeletionRequestEntitySerializer::class)
data class UserDeletionRequestEntity(
    val requestedAt: ScheduledDateTime,
    val source: DeletionCode = DeletionCode.UNKNOWN
) {
    // Used by the serializer: bit 0 of seen marks requestedAt as read, bit 1 marks source
    internal constructor(seen: Int, requestedAt: ScheduledDateTime?, source: DeletionCode?) : this(
        checkRequestedAt(seen, requestedAt),
        if ((seen and 2) == 0) DeletionCode.UNKNOWN else source!!
    )

    companion object {
        // Slot 0 is null because the serializer uses ScheduledDateTimeSerializer for requestedAt
        // directly. Slot 1 holds an enum serializer built from DeletionCode.values() under its own
        // serial name.
        internal val `$childSerializers`: Array<KSerializer<*>?> = arrayOf(
            null,
            createSimpleEnumSerializer(
                "no.talrebex.jalritia.data.local.entities.UserDeletionRequestEntity.SourceEntity",
                DeletionCode.values()
            )
        )

        // Throws a missing-field exception unless bit 0 of seen is set. For example, seen = 0x2
        // (only source read) fails, while 0x1 and 0x3 return requestedAt.
        private fun checkRequestedAt(seen: Int, requestedAt: ScheduledDateTime?): ScheduledDateTime {
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, UserDeletionRequestEntitySerializer.descriptor)
            }
            return requestedAt!!
        }
    }
}
