/*
 * Converts UserDeletionRequestEntity to and from a two-element structure: a required requestedAt
 * instant and an optional DeletionCode source. deserialize collects the values and a bit mask of
 * the indices seen. It then calls the entity's internal constructor, which rejects input without
 * requestedAt and falls back to DeletionCode.UNKNOWN for a missing source. serialize always writes
 * requestedAt but writes source only when it is not UNKNOWN or when the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.datetime.Instant as ScheduledDateTime
import kotlinx.datetime.serializers.InstantIso8601Serializer as ScheduledDateTimeSerializer

public object UserDeletionRequestEntitySerializer : GeneratedSerializer<UserDeletionRequestEntity> {
    /**
     * requestedAt at index 0 is required and source at index 1 is optional. These indices match
     * the bits tested by the entity's internal constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("no.talrebex.jalritia.data.local.entities.UserDeletionRequestEntity", this, 2).apply {
        addElement("requestedAt", false)
        addElement("source", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ScheduledDateTimeSerializer, UserDeletionRequestEntity.`$childSerializers`[1]!!)}

    override fun deserialize(decoder: Decoder): UserDeletionRequestEntity {
        val localDesc = descriptor
        val compositeDecoder = decoder.beginStructure(localDesc)
        // Slot 1 holds the DeletionCode enum serializer, and slot 0 is unused here.
        val serializers = UserDeletionRequestEntity.`$childSerializers`
        var source: DeletionCode? = null
        var requestedAt: ScheduledDateTime? = null
        // Bit 0 marks requestedAt as read and bit 1 marks source. Input with both ends at 0x3, and
        // input with only requestedAt ends at 0x1.
        var bitField0 = 0
        var decoding = true
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(localDesc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    requestedAt = compositeDecoder.decodeSerializableElement(localDesc, 0, ScheduledDateTimeSerializer, requestedAt)
                    bitField0 = bitField0 or 0x1
                }
                1 -> {
                    source = compositeDecoder.decodeSerializableElement(localDesc, 1, serializers[1]!!, source) as DeletionCode?
                    bitField0 = bitField0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(localDesc)
        // With mask 0x1, source comes back as DeletionCode.UNKNOWN. With a mask lacking bit 0,
        // this call throws before any entity exists.
        return UserDeletionRequestEntity(bitField0, requestedAt, source)
    }

    override fun serialize(encoder: Encoder, `value`: UserDeletionRequestEntity) {
        val localDesc = descriptor
        val compositeEncoder = encoder.beginStructure(localDesc)
        // requestedAt is required, so it is written unconditionally.
        compositeEncoder.encodeSerializableElement(localDesc, 0, ScheduledDateTimeSerializer, value.requestedAt)
        // source is omitted when it is the DeletionCode.UNKNOWN entry, which decoding restores for
        // an absent key, unless the format requests defaults.
        if (compositeEncoder.shouldEncodeElementDefault(localDesc, 1) || value.source !== DeletionCode.UNKNOWN) {
            compositeEncoder.encodeSerializableElement(localDesc, 1, UserDeletionRequestEntity.`$childSerializers`[1] as KSerializer<DeletionCode>, value.source)
        }
        compositeEncoder.endStructure(localDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
