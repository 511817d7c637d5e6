/*
 * Converts WalletEntity to and from three elements, enabled, currency and balance, at indices 0 to
 * 2. Serialize skips any element equal to its constructor default unless the encoder asks for
 * defaults, and deserialize starts from those same defaults. A wallet of false, "" and 0.0 may
 * therefore encode as an empty structure and still decode back equal. The literals here must stay
 * in step with WalletEntity's defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object WalletEntitySerializer : kotlinx.serialization.internal.GeneratedSerializer<WalletEntity> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor("no.talrebex.jalritia.data.local.entities.WalletEntity") {
    element("enabled", Boolean.serializer().descriptor, isOptional = true)
    element("currency", String.serializer().descriptor, isOptional = true)
    element("balance", Double.serializer().descriptor, isOptional = true)
  }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
        `value`: WalletEntity) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enabled != false) output.encodeBooleanElement(descriptor, 0,
                value.enabled)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.currency != "") output.encodeStringElement(descriptor, 1,
                value.currency)
        // compareTo keeps -0.0 distinct from 0.0, so a balance of -0.0 is written while 0.0 is
        // skipped; NaN is also written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.balance.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 2,
                value.balance)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): WalletEntity {
        var made_up_enabled_1: Boolean = false
        var made_up_currency_1: String = ""
        var made_up_balance_1: Double = 0.0
        val input = decoder.beginStructure(descriptor)
        var index: Int
        loop@ while (true){
            index = input.decodeElementIndex(descriptor)
            // DECODE_DONE ends reading; an index other than 0 to 2 throws UnknownFieldException,
            // and a repeated index overwrites the earlier value.
            when(index) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> made_up_enabled_1 = input.decodeBooleanElement(descriptor, index)
                1 -> made_up_currency_1 = input.decodeStringElement(descriptor, index)
                2 -> made_up_balance_1 = input.decodeDoubleElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return WalletEntity(enabled = made_up_enabled_1, currency = made_up_currency_1, balance =
                made_up_balance_1)
    }

    /**
     * One serializer per element, listed in descriptor order.
     */
    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
        kotlin.arrayOf<kotlinx.serialization.KSerializer<*>>(Boolean.serializer(),
        String.serializer(),
        Double.serializer())
}
