/*
 * Converts a ConfigurationEntity to and from one optional boolean element with
 * kotlinx.serialization. Reading loops over element indices and records in a bit mask which keys
 * were present. It then passes that mask as seen0 to the entity's constructor. Writing emits the
 * boolean only when it is true or the encoder asks for defaults. SystemEntitySerializer uses this
 * object for its configuration element.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ConfigurationEntitySerializer : GeneratedSerializer<ConfigurationEntity> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("no.talrebex.jalritia.data.local.entities.SystemEntity.ConfigurationEntity", this, 1).apply {
            // Index 0 is the only element, and the true flag marks it optional, so input without
            // this key still decodes.
            addElement("showAgreedToSendDataToThirdParties", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): ConfigurationEntity {
        val descriptor: SerialDescriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // Bit 0 is set when the key is read; for example, an empty structure leaves mask0 at 0 and
        // the flag at false.
        var mask0 = 0
        var showAgreedToSendDataToThirdParties = false

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NAME_SHADOWING")
        loop@ while (true) {
            when (val decodeElementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    showAgreedToSendDataToThirdParties = decoder.decodeBooleanElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x1
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decoder.endStructure(descriptor)
        return ConfigurationEntity(
            seen0 = mask0, showAgreedToSendDataToThirdParties = showAgreedToSendDataToThirdParties
        )
    }

    override fun serialize(encoder: Encoder, value: ConfigurationEntity) {
        val descriptor: SerialDescriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // With a format that skips defaults, a false flag is left out entirely and the output is
        // an empty structure; decoding that passes false with mask 0 to the constructor.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.showAgreedToSendDataToThirdParties) {
            encoder.encodeBooleanElement(descriptor, 0, value.showAgreedToSendDataToThirdParties)
        }
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
