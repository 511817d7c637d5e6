/*
 * Converts CoordinateEntity to and from a pair of doubles, with latitude at index 0 and longitude
 * at index 1. Both elements are optional: serialize leaves out a value equal to 0.0 unless the
 * encoder asks for defaults, and deserialize fills a missing one with 0.0. A point at exactly 0.0
 * therefore round-trips without being written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CoordinateEntitySerializer : kotlinx.serialization.internal.GeneratedSerializer<CoordinateEntity> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor("no.talrebex.jalritia.data.local.entities.CoordinateEntity") {
    element("latitude", Double.serializer().descriptor, isOptional = true)
    element("longitude", Double.serializer().descriptor, isOptional = true)
  }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
        `value`: CoordinateEntity) {
        val output = encoder.beginStructure(descriptor)
        // compareTo is used instead of != so that -0.0 counts as different from 0.0 and is
        // written; NaN also compares unequal to 0.0 and is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.latitude.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 0,
                value.latitude)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.longitude.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 1,
                value.longitude)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CoordinateEntity {
        var made_up_latitude_1: Double = 0.0
        var made_up_longitude_1: Double = 0.0
        val input = decoder.beginStructure(descriptor)
        var index: Int
        // Reading stops at DECODE_DONE, and any index besides 0 and 1 throws
        // UnknownFieldException, so the descriptor and this when must list the same elements.
        loop@ while (true){
            index = input.decodeElementIndex(descriptor)
            when(index) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> made_up_latitude_1 = input.decodeDoubleElement(descriptor, index)
                1 -> made_up_longitude_1 = input.decodeDoubleElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return CoordinateEntity(latitude = made_up_latitude_1, longitude = made_up_longitude_1)
    }

    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
        kotlin.arrayOf<kotlinx.serialization.KSerializer<*>>(Double.serializer(),
        Double.serializer())
}
