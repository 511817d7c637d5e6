/*
 * Converts PriceMatrixToVehicleCategoryEntity. The price matrix uses its plugin serializer, while
 * the type and the vehicle category use the serializers held at slots 1 and 2 of
 * PriceMatrixToVehicleCategoryEntity.serializers. priceMatrix and vehicleCategory are required and
 * always written; type is optional, is omitted when it is UNKNOWN and is restored to UNKNOWN when
 * absent. Deserialize records in a bit mask which elements appeared, and after the structure is
 * closed it rejects input that is missing a required element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.UnknownFieldException
import app.data.entities.ConnectionPriceMatrixTypeEntity as PriceMatrixType

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object PriceMatrixToVehicleCategoryEntitySerializer : kotlinx.serialization.internal.GeneratedSerializer<PriceMatrixToVehicleCategoryEntity> {
    @kotlin.Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
        `value`: PriceMatrixToVehicleCategoryEntity) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0,
                PriceMatrixEntity.serializer(),
                value.priceMatrix)
        // Unless the encoder asks for defaults, a type of UNKNOWN is not written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.type != PriceMatrixType.UNKNOWN) output.encodeSerializableElement(descriptor, 1,
                PriceMatrixToVehicleCategoryEntity.serializers[1]!! as kotlinx.serialization.KSerializer<PriceMatrixType>, value.type)
        output.encodeSerializableElement(descriptor, 2,
                PriceMatrixToVehicleCategoryEntity.serializers[2]!! as kotlinx.serialization.KSerializer<VehicleCode>, value.vehicleCategory)
        output.endStructure(descriptor)
    }

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor("no.talrebex.jalritia.data.local.entities.PriceMatrixToVehicleCategoryEntity") {
    element("priceMatrix", PriceMatrixEntity.serializer().descriptor, isOptional = false)
    // Slots 1 and 2 of serializers must be non-null when this object initializes, because the
    // descriptor reads them here through !!.
    element("type", PriceMatrixToVehicleCategoryEntity.serializers[1]!!.descriptor, isOptional = true)
    element("vehicleCategory", PriceMatrixToVehicleCategoryEntity.serializers[2]!!.descriptor, isOptional = false)
  }

    @kotlin.Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
        PriceMatrixToVehicleCategoryEntity {
        var made_up_priceMatrix: PriceMatrixEntity? = null
        var made_up_type: PriceMatrixType? = null
        var made_up_vehicleCategory: VehicleCode? = null
        // Bit 1 marks priceMatrix, bit 2 marks type and bit 4 marks vehicleCategory; the required
        // mask 5 covers priceMatrix and vehicleCategory.
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true){
            when(val index: Int = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value decoded so far is passed back in, so a repeated element is decoded
                    // with the earlier value as its previous value.
                    made_up_priceMatrix = input.decodeSerializableElement(descriptor, index,
                            PriceMatrixEntity.serializer(),
                            made_up_priceMatrix)
                    seen = seen or 1
                }
                1 -> {
                    made_up_type = input.decodeSerializableElement(descriptor, index,
                            PriceMatrixToVehicleCategoryEntity.serializers[1]!! as kotlinx.serialization.KSerializer<PriceMatrixType>, made_up_type)
                    seen = seen or 2
                }
                2 -> {
                    made_up_vehicleCategory = input.decodeSerializableElement(descriptor, index,
                            PriceMatrixToVehicleCategoryEntity.serializers[2]!! as kotlinx.serialization.KSerializer<VehicleCode>, made_up_vehicleCategory)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // priceMatrix and vehicleCategory have no default value
        if ((seen and 5) != 5) {
            // For example, input with priceMatrix and type but no vehicleCategory gives seen = 3,
            // and 3 and 5 = 1, which is not 5, so a missing-field exception is thrown.
            kotlinx.serialization.internal.throwMissingFieldException(seen, 5, descriptor)
        }
        // These !! calls cannot fail, because the mask check has already confirmed that both
        // required elements were decoded; type falls back to UNKNOWN.
        return PriceMatrixToVehicleCategoryEntity(priceMatrix = made_up_priceMatrix!!, type =
                made_up_type ?: PriceMatrixType.UNKNOWN, vehicleCategory = made_up_vehicleCategory!!)
    }

    /**
     * The order must match descriptor indices 0 to 2.
     */
    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
        kotlin.arrayOf<kotlinx.serialization.KSerializer<*>>(PriceMatrixEntity.serializer(),
        PriceMatrixToVehicleCategoryEntity.serializers[1]!!,
        PriceMatrixToVehicleCategoryEntity.serializers[2]!!)
}
