/*
 * Converts ExtraTimeEntity to and from a two-element structure, with createdAt at index 0 and
 * duration at index 1. The descriptor fixes those names and indices, and serialize, deserialize
 * and childSerializers must all use the same ones. Decoding accepts the elements in any order. It
 * records each one it sees as a bit in a mask and builds the entity only once both bits are set.
 * Any other element index raises UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.time.Duration

@OptIn(InternalSerializationApi::class)
internal object ExtraTimeEntitySerializer : GeneratedSerializer<ExtraTimeEntity> {

    /**
     * The element names and their positions here are the indices 0 and 1 used by both serialize
     * and deserialize; reordering them changes what every format reads and writes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "no.talrebex.jalritia.data.local.entities.ExtraTimeEntity"
    ) {
        element<Instant>("createdAt")
        element<Duration>("duration")
    }

    /**
     * One serializer per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Instant.serializer(), Duration.serializer())

    override fun serialize(encoder: Encoder, value: ExtraTimeEntity) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor, 0, Instant.serializer(), value.createdAt
            )
            encodeSerializableElement(descriptor, 1, Duration.serializer(), value.duration)
        }
    }

    override fun deserialize(decoder: Decoder): ExtraTimeEntity = decoder.decodeStructure(descriptor) {
        var createdAt: Instant? = null
        var duration: Duration? = null
        // Bit 0 marks createdAt and bit 1 marks duration, so 3 means both were read.
        var seenMask = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // A repeated createdAt is decoded again and replaces the earlier value; the
                    // mask bit is simply set again.
                    createdAt = decodeSerializableElement(
                        descriptor, 0, Instant.serializer(), createdAt
                    )
                    seenMask = seenMask or 1
                }

                1 -> {
                    duration = decodeSerializableElement(descriptor, 1, Duration.serializer(), duration)
                    seenMask = seenMask or 2
                }

                CompositeDecoder.DECODE_DONE -> break

                else -> throw UnknownFieldException(index)
            }
        }
        // Both fields are required
        if ((seenMask and 3) != 3) {
            // Example: input holding only createdAt leaves seenMask at 1, and 1 and 3 is 1, so
            // this reports duration as missing.
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // Both requireNotNull calls pass here, because the mask check above proved that each field
        // was assigned from a non-null serializer.
        ExtraTimeEntity(
            createdAt = requireNotNull(createdAt),
            duration = requireNotNull(duration)
        )
    }
}
