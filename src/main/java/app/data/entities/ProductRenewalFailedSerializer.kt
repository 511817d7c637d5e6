/*
 * Reads and writes a ProductRenewalFailedEntity as a two-element structure, with productId going
 * through ProductIdEntitySerializer and productName as a plain string. deserialize gathers the
 * elements into nullable locals with a presence mask and hands them to the entity's mask-taking
 * constructor, which rejects input lacking either element. serialize writes both elements
 * unconditionally.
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
import kotlinx.serialization.internal.StringSerializer

object ProductRenewalFailedSerializer : GeneratedSerializer<ProductRenewalFailedEntity> {
    override val descriptor: SerialDescriptor
    /**
     * ProductIdEntitySerializer for index 0 and StringSerializer for index 1, the same pair that
     * deserialize and serialize use directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ProductIdEntitySerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): ProductRenewalFailedEntity {
        val localDescriptor: SerialDescriptor = descriptor
        val localSerialDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var isDone = false
        // Bit 1 marks productId and bit 2 marks productName; the entity constructor accepts only a
        // mask with both set, that is 3.
        var bitField0 = 0
        var productId: ProductIdEntity? = null
        var productName: String? = null
        while (!isDone) {
            when (val decodeElementIndex = localSerialDecoder.decodeElementIndex(localDescriptor)) {
                -1 -> isDone = true
                0 -> {
                    // If productId appears again, the earlier value is passed in as previousValue.
                    productId = localSerialDecoder.decodeSerializableElement(localDescriptor, 0, ProductIdEntitySerializer, productId)
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    productName = localSerialDecoder.decodeStringElement(localDescriptor, 1)
                    bitField0 = bitField0 or 2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        localSerialDecoder.endStructure(localDescriptor)
        // Null locals can reach this call; the constructor checks the mask first and only then
        // applies its non-null assertions.
        return ProductRenewalFailedEntity(bitField0, productId, productName)
    }

    override fun serialize(encoder: Encoder, value: ProductRenewalFailedEntity) {
        val localDescriptor: SerialDescriptor = descriptor
        val localSerialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val vClassDiscriminator: ProductRenewalFailedEntity.Companion = ProductRenewalFailedEntity.Companion
        // Written in index order, productId then productName, with no default check because both
        // elements are required.
        localSerialEncoder.encodeSerializableElement(localDescriptor, 0, ProductIdEntitySerializer, value.productId)
        localSerialEncoder.encodeStringElement(localDescriptor, 1, value.productName)
        localSerialEncoder.endStructure(localDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    init {
        // The serial name is ProductRenewalFailed with no package prefix, and it is the name a
        // format sees for this type.
        val propertiesMetadata = PluginGeneratedSerialDescriptor("ProductRenewalFailed", this, 2)
        propertiesMetadata.addElement("productId", false)
        propertiesMetadata.addElement("productName", false)
        descriptor = propertiesMetadata
    }
}
