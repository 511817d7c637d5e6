/*
 * Converts a LegalConsentEntity, made of an enforcement value and a consent type, to and from a
 * kotlinx.serialization format. Both element serializers come from the shared array
 * LegalConsentEntity.Companion.serializers, at index 0 for enforcement and 1 for type, so
 * childSerializers, deserialize and serialize all use the same entries. deserialize collects
 * elements in any order with a presence mask, while serialize writes both elements on every call.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.data.entities.ConsentEnforcement2 as LegalConsentEnforcementEntity
import app.data.entities.LegalConsentType2 as LegalConsentTypeEntity

object LegalConsentEntitySerializer : GeneratedSerializer<LegalConsentEntity> {
    override val descriptor: SerialDescriptor
    /**
     * Exposes the same two companion serializers that reading and writing use, in element index
     * order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LegalConsentEntity.Companion.serializers[0], LegalConsentEntity.Companion.serializers[1])

    override fun deserialize(decoder: Decoder): LegalConsentEntity {
        val localDescriptor: SerialDescriptor = descriptor
        val localSerialDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once so both when branches index the same array.
        val localProperties = LegalConsentEntity.Companion.serializers
        var isDone = false
        var bitField0 = 0
        var enforcement: LegalConsentEnforcementEntity? = null
        var type: LegalConsentTypeEntity? = null
        while (!isDone) {
            when (val decodeElementIndex = localSerialDecoder.decodeElementIndex(localDescriptor)) {
                -1 -> isDone = true
                0 -> {
                    // The prior value, null on the first read, is passed as previousValue for
                    // formats that merge a repeated element. The result is cast because the
                    // array's element type does not carry the concrete type.
                    enforcement = localSerialDecoder.decodeSerializableElement(localDescriptor, 0, localProperties[0], enforcement) as LegalConsentEnforcementEntity
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    type = localSerialDecoder.decodeSerializableElement(localDescriptor, 1, localProperties[1], type) as LegalConsentTypeEntity
                    bitField0 = bitField0 or 2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        localSerialDecoder.endStructure(localDescriptor)
        // The mask has bit 1 for enforcement and bit 2 for type, so input with both gives 3;
        // either value stays null if its element was not read.
        return LegalConsentEntity(bitField0, enforcement, type)
    }

    override fun serialize(encoder: Encoder, value: LegalConsentEntity) {
        val localDescriptor: SerialDescriptor = descriptor
        val localSerialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val localProperties = LegalConsentEntity.Companion.serializers
        // There is no shouldEncodeElementDefault check here, so both elements are written on every
        // call, matching their required status in the descriptor.
        localSerialEncoder.encodeSerializableElement(localDescriptor, 0, localProperties[0] as KSerializer<LegalConsentEnforcementEntity>, value.enforcement)
        localSerialEncoder.encodeSerializableElement(localDescriptor, 1, localProperties[1] as KSerializer<LegalConsentTypeEntity>, value.type)
        localSerialEncoder.endStructure(localDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    init {
        val propertiesMetadata = PluginGeneratedSerialDescriptor("no.talrebex.jalritia.data.local.entities.LegalConsentEntity", this, 2)
        // false marks the element required, unlike the optional flags in the other entity
        // descriptors.
        propertiesMetadata.addElement("enforcement", false)
        propertiesMetadata.addElement("type", false)
        descriptor = propertiesMetadata
    }
}
