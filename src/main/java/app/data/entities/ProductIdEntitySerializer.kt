/*
 * Converts ProductIdEntity to and from a single string. encodeInline and decodeInline let a format
 * write the wrapped value directly instead of as a structure with one field. The descriptor
 * declares that one required element, value, and childSerializers reports StringSerializer for it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ProductIdEntitySerializer : GeneratedSerializer<ProductIdEntity> {
    /**
     * InlineClassDescriptor marks the type as an inline wrapper, and its single element is
     * required.
     */
    public override val descriptor: SerialDescriptor = InlineClassDescriptor("no.talrebex.jalritia.data.local.entities.ProductIdEntity", ProductIdEntitySerializer).apply {
        addElement("value", isOptional = false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)


    public override fun deserialize(decoder: Decoder): ProductIdEntity {
        // decodeInline returns a decoder for the wrapped value, and the string read from it
        // becomes the id.
        val serialDecoder = decoder.decodeInline(descriptor)

        return ProductIdEntity(serialDecoder.decodeString())
    }

    public override fun serialize(encoder: Encoder, `value`: ProductIdEntity) {
        // Only value.value is written, so a format like Json outputs a bare string for the id.
        val serialEncoder = encoder.encodeInline(descriptor)

        serialEncoder.encodeString(value.value)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
