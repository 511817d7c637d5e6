/*
 * Converts ExtraTimeSettingsEntity to and from any kotlinx.serialization format as a structure of
 * one Boolean and three Int elements. The descriptor fixes each element's name and index.
 * deserialize reads elements in whatever order the decoder reports them and sets one bit per
 * element read in a mask. It then passes that mask, together with the values, to the entity's
 * constructor. serialize writes an element only when it differs from false or zero, or when the
 * format asks for defaults.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ExtraTimeSettingsEntitySerializer : GeneratedSerializer<ExtraTimeSettingsEntity> {
    /**
     * The order of addElement calls fixes the indices 0 to 3. Those indices must match the
     * branches in deserialize, the encode calls in serialize and the order in childSerializers.
     * All four elements are marked optional, so input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("no.talrebex.jalritia.data.local.entities.ExtraTimeSettingsEntity", this, 4).apply {
        addElement("isFeatureEnabled", true)
        addElement("maxTripExtraTimePeriodCount", true)
        addElement("tripExtraTimePeriodInMinutes", true)
        addElement("timeToRequestExtraTimeInMinutes", true)
    }

    /**
     * Returns one serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer, IntSerializer, IntSerializer, IntSerializer)}

    override fun deserialize(decoder: Decoder): ExtraTimeSettingsEntity {
        val localDesc = descriptor
        val compositeDecoder = decoder.beginStructure(localDesc)
        var decoding = true
        var isFeatureEnabled = false
        var maxTripExtraTimePeriodCount = 0
        // Bit n is set once element n has been read. For example, input holding only
        // isFeatureEnabled and timeToRequestExtraTimeInMinutes ends with 0x1 or 0x8 = 0x9, and the
        // unread values stay false and 0.
        var bitField0 = 0
        var tripExtraTimePeriodInMinutes = 0
        var timeToRequestExtraTimeInMinutes = 0
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(localDesc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    isFeatureEnabled = compositeDecoder.decodeBooleanElement(localDesc, 0)
                    bitField0 = bitField0 or 0x1
                }
                1 -> {
                    maxTripExtraTimePeriodCount = compositeDecoder.decodeIntElement(localDesc, 1)
                    bitField0 = bitField0 or 0x2
                }
                2 -> {
                    tripExtraTimePeriodInMinutes = compositeDecoder.decodeIntElement(localDesc, 2)
                    bitField0 = bitField0 or 0x4
                }
                3 -> {
                    timeToRequestExtraTimeInMinutes = compositeDecoder.decodeIntElement(localDesc, 3)
                    bitField0 = bitField0 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to follow the loop so the decoder can close the structure it opened.
        compositeDecoder.endStructure(localDesc)
        return ExtraTimeSettingsEntity(bitField0, isFeatureEnabled, maxTripExtraTimePeriodCount, tripExtraTimePeriodInMinutes, timeToRequestExtraTimeInMinutes)
    }

    override fun serialize(encoder: Encoder, `value`: ExtraTimeSettingsEntity) {
        val localDesc = descriptor
        val compositeEncoder = encoder.beginStructure(localDesc)
        // A false here, like a zero in the Int checks below, is left out of the output. It is
        // still written if shouldEncodeElementDefault returns true for that index, as it does for
        // a format set to write defaults.
        if (compositeEncoder.shouldEncodeElementDefault(localDesc, 0) || value.isFeatureEnabled) {
            compositeEncoder.encodeBooleanElement(localDesc, 0, value.isFeatureEnabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localDesc, 1) || value.maxTripExtraTimePeriodCount != 0) {
            compositeEncoder.encodeIntElement(localDesc, 1, value.maxTripExtraTimePeriodCount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localDesc, 2) || value.tripExtraTimePeriodInMinutes != 0) {
            compositeEncoder.encodeIntElement(localDesc, 2, value.tripExtraTimePeriodInMinutes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localDesc, 3) || value.timeToRequestExtraTimeInMinutes != 0) {
            compositeEncoder.encodeIntElement(localDesc, 3, value.timeToRequestExtraTimeInMinutes)
        }
        compositeEncoder.endStructure(localDesc)
    }

    /**
     * The entity has no type parameters, so this returns an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
