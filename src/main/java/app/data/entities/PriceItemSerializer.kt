/*
 * Converts a PriceItemEntity to and from a structured format as four elements in a fixed order:
 * type, pricePerPeriod, numberOfPeriods and periodDuration. The descriptor names these elements,
 * childSerializers lists their serializers in the same index order, and deserialize and serialize
 * address each element by that index, so the three must change together. type uses the serializer
 * stored at index 0 of PriceItemEntity.serializers, and periodDuration uses the Duration
 * serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlin.time.Duration
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PriceItemSerializer : GeneratedSerializer<PriceItemEntity> {
  /**
   * None of the four elements is added with the optional flag, which matches serialize writing all
   * of them every time.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "no.talrebex.jalritia.data.local.entities.PriceMatrixEntity.ItemEntity",
              this, 4
          )
          .also {
            it.addElement("type")
            it.addElement("pricePerPeriod")
            it.addElement("numberOfPeriods")
            it.addElement("periodDuration")
          }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        PriceItemEntity.serializers[0], Double.serializer(), Int.serializer(),
        Duration.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): PriceItemEntity {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val serializers = PriceItemEntity.serializers
    var type: PriceItemCode? = null
    var pricePerPeriod: Double = 0.0
    var numberOfPeriods: Int = 0
    var periodDuration: Duration? = null
    // One bit per element that was present in the input
    var seen1: Int = 0
    var shouldDecode: Boolean = true
    while (shouldDecode) {
      // Elements may arrive in any order; each index fills its own variable and sets its bit, and
      // any index outside 0 to 3 raises UnknownFieldException.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> shouldDecode = false
        0 -> {
          type = compositeDecoder.decodeSerializableElement(descriptor, 0,
              serializers[0], type)
          seen1 = seen1 or 1
        }
        1 -> {
          pricePerPeriod = compositeDecoder.decodeDoubleElement(descriptor, 1)
          seen1 = seen1 or 2
        }
        2 -> {
          numberOfPeriods = compositeDecoder.decodeIntElement(descriptor, 2)
          seen1 = seen1 or 4
        }
        3 -> {
          periodDuration = compositeDecoder.decodeSerializableElement(
              descriptor,
              3,
              Duration.serializer(),
              periodDuration
          )
          seen1 = seen1 or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The mask goes to the constructor together with the decoded values; for input holding only
    // type and numberOfPeriods, seen1 is 1 or 4, giving 5, while pricePerPeriod stays 0.0 and
    // periodDuration stays null.
    return PriceItemEntity(seen1, type, pricePerPeriod, numberOfPeriods,
        periodDuration)
  }

  /**
   * Writes every element unconditionally and in index order, with no default check, matching the
   * four required entries in the descriptor.
   */
  override fun serialize(encoder: Encoder, value: PriceItemEntity) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val local = PriceItemEntity.serializers[0]
    compositeEncoder.encodeSerializableElement(descriptor, 0, local, value.type)
    compositeEncoder.encodeDoubleElement(descriptor, 1, value.pricePerPeriod)
    compositeEncoder.encodeIntElement(descriptor, 2, value.numberOfPeriods)
    compositeEncoder.encodeSerializableElement(
        descriptor,
        3,
        Duration.serializer(),
        value.periodDuration
    )
    compositeEncoder.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
