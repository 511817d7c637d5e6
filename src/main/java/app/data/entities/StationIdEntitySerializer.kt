/*
 * Writes a StationIdEntity as its bare string and reads it back the same way, going through
 * encodeInline and decodeInline rather than through a structure, so the output holds only the
 * string. The one-element descriptor names the wrapped value, but no structure is ever begun with
 * it.
 */
package app.data.entities

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object StationIdEntitySerializer : kotlinx.serialization.internal.GeneratedSerializer<StationIdEntity> {
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
        `value`: StationIdEntity) { encoder.encodeInline(descriptor).encodeString(value.value) }

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor("no.talrebex.jalritia.data.local.entities.TripEntity.StationIdEntity") {
    element("value", String.serializer().descriptor, isOptional = false)
  }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): StationIdEntity =
        StationIdEntity(decoder.decodeInline(descriptor).decodeString())

    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
        kotlin.arrayOf<kotlinx.serialization.KSerializer<*>>(String.serializer())
}
