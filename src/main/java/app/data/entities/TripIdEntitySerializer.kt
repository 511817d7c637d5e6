/*
 * Writes TripIdEntity as its bare string through encodeInline and reads it back with decodeInline.
 * Formats therefore see a plain string rather than an object with a value field.
 */
package app.data.entities

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object TripIdEntitySerializer : GeneratedSerializer<TripIdEntity> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "no.talrebex.jalritia.data.local.entities.TripIdEntity"
    ) {
        // Describes the single wrapped string, which serialize and deserialize reach only through
        // the inline encoder and decoder.
        element<String>(elementName = "value", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    // The id is written as its bare string value, not as an object
    override fun serialize(encoder: Encoder, value: TripIdEntity) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    /**
     * Any decoded string becomes the id as it is, including an empty one.
     */
    override fun deserialize(decoder: Decoder): TripIdEntity = TripIdEntity(
        value = decoder.decodeInline(descriptor).decodeString()
    )
}
