/*
 * Serializes ProductEntity as a fourteen-element structure in which only the id at index 0 is
 * required. serialize writes each other element only when it differs from its default or when the
 * format asks for defaults through shouldEncodeElementDefault. deserialize reads elements in any
 * order, records each seen index as one bit of a mask, and fills every unseen element from the
 * same defaults. The descriptor, childSerializers, the encode branches, the decode branches and
 * the constructor call must agree on index, type and default value. A mismatch between them makes
 * a skipped value come back changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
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
import app.data.entities.ProductCode as PriceMatrixEntityKind

@OptIn(InternalSerializationApi::class)
internal object ProductEntitySerializer : GeneratedSerializer<ProductEntity> {

    /**
     * An element's position is the index used by every call below. The thirteen elements marked
     * isOptional may be left out of the input, and the nullable element types go with the
     * .nullable serializers in childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "no.talrebex.jalritia.data.local.entities.ProductEntity"
    ) {
        // No default, so it is always written and decoding fails without it.
        element<ProductIdEntity>("id")
        element<String>("name", isOptional = true)
        element<Double>("price", isOptional = true)
        element<String?>("description", isOptional = true)
        element<ProductKind?>("productType", isOptional = true)
        element<Instant?>("validFrom", isOptional = true)
        element<Instant?>("validTo", isOptional = true)
        element<Boolean>("isPurchasable", isOptional = true)
        element<Duration>("duration", isOptional = true)
        element<PriceMatrixEntityKind>("renewalOptMethod", isOptional = true)
        element<List<PartnerInfo>?>("partners", isOptional = true)
        element<List<PriceMatrixToVehicleCategoryEntity>?>(
            "connectionPriceMatrices",
            isOptional = true
        )
        element<Double?>("freeFloatingDockingFeeAmount", isOptional = true)
        element<Int?>("freeMinutesPerDay", isOptional = true)
    }

    /**
     * Same order as the descriptor: entry n serves element n, and the nullable elements use
     * .nullable wrappers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ProductIdEntitySerializer,
        String.serializer(),
        Double.serializer(),
        String.serializer().nullable,
        ProductKind.serializer().nullable,
        Instant.serializer().nullable,
        Instant.serializer().nullable,
        Boolean.serializer(),
        Duration.serializer(),
        PriceMatrixEntityKind.serializer(),
        ListSerializer(PartnerInfo.serializer()).nullable,
        ListSerializer(PriceMatrixToVehicleCategoryEntity.serializer()).nullable,
        Double.serializer().nullable,
        Int.serializer().nullable
    )

    // Optional elements equal to their defaults are only written when the format encodes defaults
    override fun serialize(encoder: Encoder, value: ProductEntity) {
        encoder.encodeStructure(descriptor) {
            // Written unconditionally because the id has no default to compare against.
            encodeSerializableElement(
                descriptor,
                0,
                ProductIdEntitySerializer,
                value.id
            )
            // The empty string is also the decoder's fallback, so skipping it keeps the round trip
            // unchanged.
            if (shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
                encodeStringElement(descriptor, 1, value.name)
            }
            // compareTo treats -0.0 as different from 0.0, so -0.0 is written and survives the
            // round trip; a plain != would treat them as equal and skip it. NaN also compares
            // unequal and is written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.price.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, 2, value.price)
            }
            // Nullable elements default to null, so a null is written only when defaults are
            // encoded, and then as an explicit null.
            if (shouldEncodeElementDefault(descriptor, 3) || value.description != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    value.description
                )
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.productType != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    ProductKind.serializer(),
                    value.productType
                )
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.validFrom != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    5,
                    Instant.serializer(),
                    value.validFrom
                )
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.validTo != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    6,
                    Instant.serializer(),
                    value.validTo
                )
            }
            // The default is false, so true is always written and false only when defaults are
            // encoded.
            if (shouldEncodeElementDefault(descriptor, 7) || value.isPurchasable) {
                encodeBooleanElement(descriptor, 7, value.isPurchasable)
            }
            // Duration.ZERO matches the fallback used in the constructor call below.
            if (shouldEncodeElementDefault(descriptor, 8) || value.duration != Duration.ZERO) {
                encodeSerializableElement(
                    descriptor,
                    8,
                    Duration.serializer(),
                    value.duration
                )
            }
            // DISABLED is the default on both the writing and the reading side.
            if (shouldEncodeElementDefault(
                    descriptor,
                    9
                ) || value.renewalOptMethod != PriceMatrixEntityKind.DISABLED
            ) {
                encodeSerializableElement(
                    descriptor,
                    9,
                    PriceMatrixEntityKind.serializer(),
                    value.renewalOptMethod
                )
            }
            // Only null counts as the default, so an empty list is still written.
            if (shouldEncodeElementDefault(descriptor, 10) || value.partners != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    10,
                    ListSerializer(PartnerInfo.serializer()),
                    value.partners
                )
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.connectionPriceMatrices != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    11,
                    ListSerializer(PriceMatrixToVehicleCategoryEntity.serializer()),
                    value.connectionPriceMatrices
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor,
                    12
                ) || value.freeFloatingDockingFeeAmount != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    12,
                    Double.serializer(),
                    value.freeFloatingDockingFeeAmount
                )
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.freeMinutesPerDay != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    13,
                    Int.serializer(),
                    value.freeMinutesPerDay
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): ProductEntity = decoder.decodeStructure(descriptor) {
        // Each local starts as null. After the loop, null means the element was absent or, for
        // nullable elements, arrived as an explicit null; both lead to the same default.
        var id: ProductIdEntity? = null
        var name: String? = null
        var price: Double? = null
        var description: String? = null
        var productType: ProductKind? = null
        var validFrom: Instant? = null
        var validTo: Instant? = null
        var isPurchasable: Boolean? = null
        var duration: Duration? = null
        var renewalOptMethod: PriceMatrixEntityKind? = null
        var partners: List<PartnerInfo>? = null
        var connectionPriceMatrices: List<PriceMatrixToVehicleCategoryEntity>? = null
        var freeFloatingDockingFeeAmount: Double? = null
        var freeMinutesPerDay: Int? = null
        // Bit n is set when element n is read. For example, input with only id and price gives
        // 0b101, which is 5.
        var bitMaskCursor = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // The earlier id is passed as previousValue, so a repeated id is decoded
                    // against it.
                    id = decodeSerializableElement(descriptor, 0, ProductIdEntitySerializer, id)
                    bitMaskCursor = bitMaskCursor or 1
                }

                1 -> {
                    // Primitive reads take no previous value; a repeated name simply overwrites
                    // the earlier one.
                    name = decodeStringElement(descriptor, 1)
                    bitMaskCursor = bitMaskCursor or 0b10
                }

                2 -> {
                    price = decodeDoubleElement(descriptor, 2)
                    bitMaskCursor = bitMaskCursor or 0b100
                }

                3 -> {
                    // An explicit null in the input gives the same result as leaving the element
                    // out.
                    description = decodeNullableSerializableElement(descriptor, 3, String.serializer(), description)
                    bitMaskCursor = bitMaskCursor or 0b1000
                }

                4 -> {
                    productType = decodeNullableSerializableElement(descriptor, 4, ProductKind.serializer(), productType)
                    bitMaskCursor = bitMaskCursor or 0b10000
                }

                5 -> {
                    validFrom = decodeNullableSerializableElement(descriptor, 5, Instant.serializer(), validFrom)
                    bitMaskCursor = bitMaskCursor or 0b100000
                }

                6 -> {
                    validTo = decodeNullableSerializableElement(descriptor, 6, Instant.serializer(), validTo)
                    bitMaskCursor = bitMaskCursor or 0b1000000
                }

                7 -> {
                    isPurchasable = decodeBooleanElement(descriptor, 7)
                    bitMaskCursor = bitMaskCursor or 0b10000000
                }

                8 -> {
                    duration = decodeSerializableElement(descriptor, 8, Duration.serializer(), duration)
                    bitMaskCursor = bitMaskCursor or 0b100000000
                }

                9 -> {
                    renewalOptMethod = decodeSerializableElement(descriptor, 9, PriceMatrixEntityKind.serializer(), renewalOptMethod)
                    bitMaskCursor = bitMaskCursor or 0b1000000000
                }

                10 -> {
                    partners = decodeNullableSerializableElement(descriptor, 10, ListSerializer(PartnerInfo.serializer()), partners)
                    // 1 shl 10 is 1024, which continues the one-bit-per-index pattern of the
                    // binary literals above.
                    bitMaskCursor = bitMaskCursor or (1 shl 10)
                }

                11 -> {
                    connectionPriceMatrices =
                        decodeNullableSerializableElement(
                            descriptor,
                            11,
                            ListSerializer(PriceMatrixToVehicleCategoryEntity.serializer()),
                            connectionPriceMatrices
                        )
                    bitMaskCursor = bitMaskCursor or (1 shl 11)
                }

                12 -> {
                    freeFloatingDockingFeeAmount = decodeNullableSerializableElement(descriptor, 12, Double.serializer(), freeFloatingDockingFeeAmount)
                    bitMaskCursor = bitMaskCursor or (1 shl 12)
                }

                13 -> {
                    freeMinutesPerDay = decodeNullableSerializableElement(descriptor, 13, Int.serializer(), freeMinutesPerDay)
                    bitMaskCursor = bitMaskCursor or (1 shl 13)
                }

                // DECODE_DONE ends the element stream; indices outside 0 to 13 fall to the
                // UnknownFieldException branch.
                CompositeDecoder.DECODE_DONE -> break

                else -> throw UnknownFieldException(index)
            }
        }

        // Only the id is required; every other element falls back to its default
        if ((bitMaskCursor and 1) != 1) {
            // Example: a mask of 0b110, with name and price but no id, fails here and reports id
            // as missing.
            throwMissingFieldException(bitMaskCursor, 1, descriptor)
        }

        // These fallbacks must equal the values serialize compares against. Otherwise an element
        // skipped on write would be read back as a different value.
        ProductEntity(
            id = requireNotNull(id),
            name = name ?: "",
            price = price ?: 0.0,
            description = description,
            productType = productType,
            validFrom = validFrom,
            validTo = validTo,
            isPurchasable = isPurchasable ?: false,
            duration = duration ?: Duration.ZERO,
            renewalOptMethod = renewalOptMethod ?: PriceMatrixEntityKind.DISABLED,
            partners = partners,
            connectionPriceMatrices = connectionPriceMatrices,
            freeFloatingDockingFeeAmount = freeFloatingDockingFeeAmount,
            freeMinutesPerDay = freeMinutesPerDay
        )
    }
}
