/*
 * Converts CardPaymentMethodEntity to and from any kotlinx.serialization format under the serial
 * name "CardPaymentMethod". The five elements are addressed by index 0 to 4 in the descriptor,
 * serialize, deserialize and childSerializers, so all four must keep the same order when a field
 * is added or moved. The default values are repeated here as literals and must match the
 * constructor defaults, or an omitted field would decode to a different value than the one that
 * was encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CardPaymentMethodSerializer : kotlinx.serialization.internal.GeneratedSerializer<CardPaymentMethodEntity> {
  @kotlin.Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
      `value`: CardPaymentMethodEntity) {
    val output = encoder.beginStructure(descriptor)
    // Each element is skipped when it equals its default and the encoder does not ask for
    // defaults; a card with expiryText "--/--" writes nothing at index 1, while "12/30" is
    // written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.displayBrand != "")
        output.encodeStringElement(descriptor, 0, value.displayBrand)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.expiryText != "--/--")
        output.encodeStringElement(descriptor, 1, value.expiryText)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.isExpired != false)
        output.encodeBooleanElement(descriptor, 2, value.isExpired)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.last4Digits != "")
        output.encodeStringElement(descriptor, 3, value.last4Digits)
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.isRemovable != true)
        output.encodeBooleanElement(descriptor, 4, value.isRemovable)
    output.endStructure(descriptor)
  }

  /**
   * Every element is optional, so input that lacks any of them still decodes.
   */
  public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.descriptors.buildClassSerialDescriptor("CardPaymentMethod") {
    element("displayBrand", String.serializer().descriptor, isOptional = true)
    element("expiryText", String.serializer().descriptor, isOptional = true)
    element("isExpired", Boolean.serializer().descriptor, isOptional = true)
    element("last4Digits", String.serializer().descriptor, isOptional = true)
    element("isRemovable", Boolean.serializer().descriptor, isOptional = true)
  }

  @kotlin.Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
      CardPaymentMethodEntity {
    // Locals start at the constructor defaults, so an element that the input never names keeps its
    // default.
    var made_up_display_brand_1: String = ""
    var made_up_expiry_text_1: String = "--/--"
    var made_up_is_expired_1: Boolean = false
    var made_up_last4_digits_1: String = ""
    var made_up_is_removable_1: Boolean = true
    val input = decoder.beginStructure(descriptor)
    var index: Int
    loop@ while (true){
        // Indices arrive in whatever order the input holds them, and DECODE_DONE ends the loop; a
        // repeated index overwrites the earlier value, and an index outside 0 to 4 throws
        // UnknownFieldException.
        index = input.decodeElementIndex(descriptor)
        when(index) {
            kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
            0 -> made_up_display_brand_1 = input.decodeStringElement(descriptor, index)
            1 -> made_up_expiry_text_1 = input.decodeStringElement(descriptor, index)
            2 -> made_up_is_expired_1 = input.decodeBooleanElement(descriptor, index)
            3 -> made_up_last4_digits_1 = input.decodeStringElement(descriptor, index)
            4 -> made_up_is_removable_1 = input.decodeBooleanElement(descriptor, index)
            else -> throw UnknownFieldException(index)
        }
    }
    input.endStructure(descriptor)
    return CardPaymentMethodEntity(
      displayBrand = made_up_display_brand_1,
      expiryText = made_up_expiry_text_1,
      isExpired = made_up_is_expired_1,
      last4Digits = made_up_last4_digits_1,
      isRemovable = made_up_is_removable_1
    )
  }

  public override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
      kotlin.arrayOf<kotlinx.serialization.KSerializer<*>>(String.serializer(),
    String.serializer(),
    Boolean.serializer(),
    String.serializer(),
    Boolean.serializer())
}
