/*
 * Converts a CommunicationConsentsEntity of four boolean consent flags to and from any
 * kotlinx.serialization format. The descriptor, built once in init, fixes the element names and
 * their indices 0 to 3. deserialize reads elements in whatever order the decoder yields them,
 * while serialize writes them in index order. Both sides bracket their work with beginStructure
 * and endStructure on the same descriptor, and childSerializers, the when branches and the
 * addElement calls must keep the same index order.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A singleton whose only state is the descriptor set at initialisation, so one instance serves
 * every conversion.
 */
object CommunicationConsentsEntitySerializer : GeneratedSerializer<CommunicationConsentsEntity> {
    override val descriptor: SerialDescriptor
    /**
     * Position in this array is the element index, so reordering it without reordering the
     * addElement calls would pair names with the wrong serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): CommunicationConsentsEntity {
        val localDescriptor: SerialDescriptor = descriptor
        val localSerialDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var isDone = false
        // Bit n records that element n was read, so index 3 sets 1 shl 3 = 8; the locals start at
        // false, which on its own could not tell a missing flag from an explicit false.
        var bitField0 = 0
        var agreedToReceiveEmails = false
        var agreedToReceiveExternalPromotions = false
        var agreedToSendDataToThirdParties = false
        var enabledPushNotifications = false
        while (!isDone) {
            // The decoder returns -1 once no elements remain, and any index outside 0 to 3 throws
            // UnknownFieldException. A repeated element overwrites the earlier value, and OR-ing
            // the same bit again leaves the mask unchanged.
            when (val decodeElementIndex = localSerialDecoder.decodeElementIndex(localDescriptor)) {
                -1 -> isDone = true
                0 -> {
                    agreedToReceiveEmails = localSerialDecoder.decodeBooleanElement(localDescriptor, 0)
                    // With all four elements read the mask is 1 + 2 + 4 + 8 = 15.
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    agreedToReceiveExternalPromotions = localSerialDecoder.decodeBooleanElement(localDescriptor, 1)
                    bitField0 = bitField0 or 2
                }
                2 -> {
                    agreedToSendDataToThirdParties = localSerialDecoder.decodeBooleanElement(localDescriptor, 2)
                    bitField0 = bitField0 or 4
                }
                3 -> {
                    enabledPushNotifications = localSerialDecoder.decodeBooleanElement(localDescriptor, 3)
                    bitField0 = bitField0 or 8
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened above; it runs only after the loop has seen -1, not when the
        // loop throws.
        localSerialDecoder.endStructure(localDescriptor)
        // The mask goes first, followed by the values in index order; reading only
        // agreedToReceiveEmails and enabledPushNotifications gives a mask of 1 or 8 = 9.
        return CommunicationConsentsEntity(bitField0, agreedToReceiveEmails, agreedToReceiveExternalPromotions, agreedToSendDataToThirdParties, enabledPushNotifications)
    }

    override fun serialize(encoder: Encoder, value: CommunicationConsentsEntity) {
        val localDescriptor: SerialDescriptor = descriptor
        val localSerialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when the format asks for defaults or the flag is true. With
        // defaults off, a false flag is left out, and decoding then yields the same false from the
        // local initial value.
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 0) || value.agreedToReceiveEmails) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 0, value.agreedToReceiveEmails)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 1) || value.agreedToReceiveExternalPromotions) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 1, value.agreedToReceiveExternalPromotions)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 2) || value.agreedToSendDataToThirdParties) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 2, value.agreedToSendDataToThirdParties)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 3) || value.enabledPushNotifications) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 3, value.enabledPushNotifications)
        }
        localSerialEncoder.endStructure(localDescriptor)
    }

    /**
     * No type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Runs once when the object is first used, so descriptor is assigned before any serialize or
     * deserialize call reads it.
     */
    init {
        val propertiesMetadata = PluginGeneratedSerialDescriptor("no.talrebex.jalritia.data.local.entities.UserEntity.CommunicationConsentsEntity", this, 4)
        // The true argument marks each element optional, so input may omit any of the four flags.
        propertiesMetadata.addElement("agreedToReceiveEmails", true)
        propertiesMetadata.addElement("agreedToReceiveExternalPromotions", true)
        propertiesMetadata.addElement("agreedToSendDataToThirdParties", true)
        propertiesMetadata.addElement("enabledPushNotifications", true)
        descriptor = propertiesMetadata
    }
}
