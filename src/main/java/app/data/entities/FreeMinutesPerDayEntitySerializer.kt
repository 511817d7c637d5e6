/*
 * Converts FreeMinutesPerDayEntity to and from any kotlinx.serialization format as a structure of
 * two Int elements, used and total. deserialize loops over the indices the decoder reports, keeps
 * each value and sets a bit for each element seen, then builds the entity from that mask and the
 * values. serialize skips a zero value unless the format asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object FreeMinutesPerDayEntitySerializer : GeneratedSerializer<FreeMinutesPerDayEntity> {
    /**
     * Index 0 is used and index 1 is total. Both are optional, so either may be absent from input,
     * and these indices must match deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("no.talrebex.jalritia.data.local.entities.FreeMinutesPerDayEntity", this, 2).apply {
        addElement("used", true)
        addElement("total", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, IntSerializer)}

    override fun deserialize(decoder: Decoder): FreeMinutesPerDayEntity {
        val localDesc = descriptor
        val compositeDecoder = decoder.beginStructure(localDesc)
        var decoding = true
        var used = 0
        var total = 0
        // Bit 0 marks used as read and bit 1 marks total. Input with only total gives 0x2, and
        // input with both gives 0x3.
        var bitField0 = 0
        while (decoding) {
            // -1 ends the loop. Any index other than 0 or 1 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(localDesc)) {
                -1 -> decoding = false
                0 -> {
                    used = compositeDecoder.decodeIntElement(localDesc, 0)
                    bitField0 = bitField0 or 0x1
                }
                1 -> {
                    total = compositeDecoder.decodeIntElement(localDesc, 1)
                    bitField0 = bitField0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after every element has been consumed.
        compositeDecoder.endStructure(localDesc)
        return FreeMinutesPerDayEntity(bitField0, used, total)
    }

    override fun serialize(encoder: Encoder, `value`: FreeMinutesPerDayEntity) {
        val localDesc = descriptor
        val compositeEncoder = encoder.beginStructure(localDesc)
        // A zero used or total is omitted unless shouldEncodeElementDefault is true for its index.
        // In that case, for example, used = 0 is still written.
        if (compositeEncoder.shouldEncodeElementDefault(localDesc, 0) || value.used != 0) {
            compositeEncoder.encodeIntElement(localDesc, 0, value.used)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localDesc, 1) || value.total != 0) {
            compositeEncoder.encodeIntElement(localDesc, 1, value.total)
        }
        compositeEncoder.endStructure(localDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
