/*
 * Converts UnknownPartnerAccountEntity to and from a structure with one optional element,
 * partnerId. The element serializer is taken from the entity's $childSerializers array.
 * deserialize records whether partnerId appeared in a bit mask and hands both to the entity's
 * constructor. serialize writes partnerId only when it is not the PartnerId.UNKNOWN instance
 * itself, or when the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.data.entities.PartnerId2 as PartnerId

public object UnknownPartnerAccountSerializer : GeneratedSerializer<UnknownPartnerAccountEntity> {
    /**
     * The serial name is the short string "UnknownPartnerAccount", and partnerId at index 0 is
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("UnknownPartnerAccount", this, 1).apply {
        addElement("partnerId", true)
    }

    /**
     * The !! throws if slot 0 of $childSerializers is null, so that slot must hold partnerId's
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UnknownPartnerAccountEntity.`$childSerializers`[0]!!)

    override fun deserialize(decoder: Decoder): UnknownPartnerAccountEntity {
        val desc = descriptor
        val compositeDecoder =
            decoder.beginStructure(desc)
        val dserializers = UnknownPartnerAccountEntity.`$childSerializers`
        // Bit 0 is set once partnerId has been read. If it stays 0, partnerId is still null when
        // the constructor receives it.
        var bitField0 = 0
        var partnerId: PartnerId?
        partnerId = null
        var decoding = true
        while (decoding) {
            when (val index = compositeDecoder.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // The current partnerId is passed as the previous value, so a format that
                    // allows updates can merge a repeated key into it.
                    partnerId = compositeDecoder.decodeSerializableElement(desc, 0,
                        dserializers[0]!!, partnerId) as PartnerId?
                    bitField0 = bitField0 or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(desc)
        return UnknownPartnerAccountEntity(bitField0, partnerId)
    }

    override fun serialize(encoder: Encoder, `value`: UnknownPartnerAccountEntity) {
        val desc = descriptor
        val compositeEncoder =
            encoder.beginStructure(desc)
        // The !== check tests identity, not equality. It skips only the exact PartnerId.UNKNOWN
        // object, and any other PartnerId value is always written.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || value.partnerId !== PartnerId.UNKNOWN) {

            compositeEncoder.encodeSerializableElement(desc, 0,
                UnknownPartnerAccountEntity.`$childSerializers`[0] as KSerializer<PartnerId>, value.partnerId)

        }
        compositeEncoder.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
