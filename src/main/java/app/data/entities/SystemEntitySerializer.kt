/*
 * Converts a SystemEntity to and from a structure of 29 optional elements with
 * kotlinx.serialization. The descriptor fixes each element's index, and the child serializer
 * array, the decoding switch and the encoding calls all share that order, so all four must change
 * together. Decoding reads keys in whatever order the format yields them into local variables and
 * sets one bit of an Int mask per key seen. It then hands the mask and the values to the
 * SystemEntity constructor, with fallbacks for absent non-null fields. Encoding skips each element
 * whose value equals the fallback the decoder would use, unless the encoder asks for defaults.
 */
package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Implements GeneratedSerializer, so formats can query childSerializers and
 * typeParametersSerializers in addition to the descriptor, serialize and deserialize.
 */
object SystemEntitySerializer : GeneratedSerializer<SystemEntity> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("no.talrebex.jalritia.data.local.entities.SystemEntity", this, 29).apply {
            addElement("isUndefined", true)
            addElement("cityName", true)
            addElement("cityOperator", true)
            addElement("contactNumber", true)
            addElement("contactEmail", true)
            addElement("currencyCode", true)
            addElement("inSeason", true)
            addElement("insideOpeningHours", true)
            addElement("closedReason", true)
            addElement("publicDomain", true)
            addElement("boundaries", true)
            addElement("sponsor", true)
            addElement("gestaltType", true)
            addElement("paymentProvider", true)
            addElement("workingHours", true)
            addElement("timezone", true)
            addElement("partners", true)
            addElement("suspendDebtorEnabled", true)
            addElement("configuration", true)
            addElement("hasVirtualCapabilityPreference", true)
            addElement("registrationFeeEnabled", true)
            addElement("registrationFeeAmount", true)
            addElement("requiredUserInput", true)
            addElement("walletEnablement", true)
            addElement("walletMinBalance", true)
            addElement("availablePaymentMethods", true)
            addElement("legalConsents", true)
            addElement("isRegistrationEnabled", true)
            addElement("userEmailConfirmationRequired", true)
        }

    /**
     * Returns one serializer per descriptor element in index order, 29 entries in all. Entries 10,
     * 11, 12, 13, 16, 23, 25 and 26 reuse SystemEntity.childSerializers at the same index, with
     * entry 11 wrapped as nullable because sponsor may be null. The rest are built-in or sibling
     * serializers, made nullable where the property accepts null.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        // Indexing this array assumes SystemEntity.childSerializers has at least 27 entries laid
        // out by the same element indices.
        val childSerializers = SystemEntity.childSerializers
        return arrayOf(
            BooleanSerializer, StringSerializer,
            StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
            BooleanSerializer, BooleanSerializer, StringSerializer.nullable, StringSerializer,
            childSerializers[10], childSerializers[11].nullable, childSerializers[12], childSerializers[13],
            WorkingHoursSerializer.nullable, StringSerializer.nullable, childSerializers[16], BooleanSerializer,
            ConfigurationEntitySerializer, BooleanSerializer, BooleanSerializer, DoubleSerializer,
            RequiredUserInputSerializer.nullable, childSerializers[23], DoubleSerializer, childSerializers[25],
            childSerializers[26], BooleanSerializer, BooleanSerializer
        )
    }

    /**
     * Builds the entity by looping over decodeElementIndex until DECODE_DONE, storing each value
     * into a local and marking its bit; only after endStructure are the locals passed to the
     * constructor.
     */
    override fun deserialize(decoder: Decoder): SystemEntity {
        val descriptor: SerialDescriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // The same array that childSerializers() reads, so decoding and the reported child
        // serializers use identical serializers for the shared indices.
        val childSerializers = SystemEntity.childSerializers
        // Bit i is set when element i is decoded; for example, reading only cityName and timezone
        // gives 0x2 or 0x8000 = 0x8002, which the constructor receives as seen0.
        var mask0 = 0
        var isUndefined = false
        // These starting values reach the constructor unchanged for any key the input lacks,
        // together with a clear bit for that index.
        var cityName: String = ""
        var cityOperator: String? = null
        var contactNumber: String? = null
        var contactEmail: String? = null
        var currencyCode: String? = null
        var inSeason = false
        var insideOpeningHours = false
        var closedReason: String? = null
        var publicDomain: String = ""
        // Locals for non-null list, enum and object properties start as null and are replaced at
        // the return by the fallback the encoder treats as its default.
        var boundaries: List<String>? = null
        var sponsor: Sponsor? = null
        var gestaltType: GestaltType? = null
        var paymentProvider: PaymentProvider? = null
        var workingHours: WorkingHours? = null
        var timezone: String? = null
        var partners: List<String>? = null
        var suspendDebtorEnabled = false
        var configuration: ConfigurationEntity? = null
        var hasVirtualCapabilityPreference = false
        var registrationFeeEnabled = false
        var registrationFeeAmount = 0.0
        var requiredUserInput: RequiredUserInput? = null
        var walletEnablement: WalletEnablement? = null
        var walletMinBalance = 0.0
        var availablePaymentMethods: List<String>? = null
        var legalConsents: List<Consent>? = null
        var isRegistrationEnabled = false
        var userEmailConfirmationRequired = false

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NAME_SHADOWING")
        loop@ while (true) {
            // The format chooses the order, so a key may appear anywhere and each branch fills
            // only its own local.
            when (val decodeElementIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    isUndefined = decoder.decodeBooleanElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x1
                }

                1 -> {
                    // Reading a key again overwrites the local and sets the same bit again, so a
                    // repeated string key keeps its last value.
                    cityName = decoder.decodeStringElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x2
                }

                2 -> {
                    // Passing the current local as the previous value lets the decoder build on
                    // what an earlier occurrence of the key produced; an explicit null in the
                    // input yields a null local.
                    cityOperator = decoder.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        StringSerializer,
                        cityOperator
                    )
                    mask0 = mask0 or 0x4
                }

                3 -> {
                    contactNumber = decoder.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        StringSerializer,
                        contactNumber
                    )
                    mask0 = mask0 or 0x8
                }

                4 -> {
                    contactEmail = decoder.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        StringSerializer,
                        contactEmail
                    )
                    mask0 = mask0 or 0x10
                }

                5 -> {
                    currencyCode = decoder.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        StringSerializer,
                        currencyCode
                    )
                    mask0 = mask0 or 0x20
                }

                6 -> {
                    inSeason = decoder.decodeBooleanElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x40
                }

                7 -> {
                    insideOpeningHours = decoder.decodeBooleanElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x80
                }

                8 -> {
                    closedReason = decoder.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        StringSerializer,
                        closedReason
                    )
                    mask0 = mask0 or 0x100
                }

                9 -> {
                    // Unlike the nullable strings, cityName and publicDomain are read with
                    // decodeStringElement and so never hold null.
                    publicDomain = decoder.decodeStringElement(
                        descriptor,
                        decodeElementIndex
                    )
                    mask0 = mask0 or 0x200
                }

                10 -> {
                    // Lists and enums at indices 10, 12, 13, 16, 23, 25 and 26 use
                    // decodeSerializableElement with the serializer SystemEntity supplies for that
                    // index, so their element types are defined there rather than here.
                    boundaries = decoder.decodeSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        childSerializers[10],
                        boundaries
                    )
                    mask0 = mask0 or 0x400
                }

                11 -> {
                    // The unwrapped childSerializers[11] goes to the nullable decode call, which
                    // handles null itself, while childSerializers() reports the nullable form.
                    sponsor = decoder.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        childSerializers[11],
                        sponsor
                    )
                    mask0 = mask0 or 0x800
                }

                12 -> {
                    gestaltType = decoder.decodeSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        childSerializers[12],
                        gestaltType
                    )
                    mask0 = mask0 or 0x1000
                }

                13 -> {
                    paymentProvider = decoder.decodeSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        childSerializers[13],
                        paymentProvider
                    )
                    mask0 = mask0 or 0x2000
                }

                14 -> {
                    // WorkingHoursSerializer and RequiredUserInputSerializer are referenced
                    // directly rather than through SystemEntity.childSerializers, and both are
                    // read through the nullable decode.
                    workingHours = decoder.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        WorkingHoursSerializer,
                        workingHours
                    )
                    mask0 = mask0 or 0x4000
                }

                15 -> {
                    timezone = decoder.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        StringSerializer,
                        timezone
                    )
                    mask0 = mask0 or 0x8000
                }

                16 -> {
                    partners = decoder.decodeSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        childSerializers[16],
                        partners
                    )
                    mask0 = mask0 or 0x10000
                }

                17 -> {
                    suspendDebtorEnabled = decoder.decodeBooleanElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x20000
                }

                18 -> {
                    // ConfigurationEntitySerializer reads the nested configuration, running its
                    // own structure and element loop inside this one.
                    configuration = decoder.decodeSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        ConfigurationEntitySerializer,
                        configuration
                    )
                    mask0 = mask0 or 0x40000
                }

                19 -> {
                    hasVirtualCapabilityPreference = decoder.decodeBooleanElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x80000
                }

                20 -> {
                    registrationFeeEnabled = decoder.decodeBooleanElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x100000
                }

                21 -> {
                    // Double elements start at 0.0 and stay there when absent, matching the value
                    // the encoder omits.
                    registrationFeeAmount = decoder.decodeDoubleElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x200000
                }

                22 -> {
                    requiredUserInput = decoder.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        RequiredUserInputSerializer,
                        requiredUserInput
                    )
                    mask0 = mask0 or 0x400000
                }

                23 -> {
                    walletEnablement = decoder.decodeSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        childSerializers[23],
                        walletEnablement
                    )
                    mask0 = mask0 or 0x800000
                }

                24 -> {
                    walletMinBalance = decoder.decodeDoubleElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x1000000
                }

                25 -> {
                    availablePaymentMethods = decoder.decodeSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        childSerializers[25],
                        availablePaymentMethods
                    )
                    mask0 = mask0 or 0x2000000
                }

                26 -> {
                    legalConsents = decoder.decodeSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        childSerializers[26],
                        legalConsents
                    )
                    mask0 = mask0 or 0x4000000
                }

                27 -> {
                    isRegistrationEnabled = decoder.decodeBooleanElement(descriptor, decodeElementIndex)
                    mask0 = mask0 or 0x8000000
                }

                28 -> {
                    userEmailConfirmationRequired = decoder.decodeBooleanElement(descriptor, decodeElementIndex)
                    // This is the highest index, bit 0x10000000, so the 29 bits fit in one Int; a
                    // new element would take index 29 and bit 0x20000000 and must also be added to
                    // the descriptor, childSerializers() and serialize.
                    mask0 = mask0 or 0x10000000
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Must follow the loop and match beginStructure so the decoder can finish this object
        // before the caller continues.
        decoder.endStructure(descriptor)
        // Absent non-null elements get fallbacks here: input without paymentProvider yields
        // PaymentProvider.STRIPE, and input without configuration yields
        // ConfigurationEntity(false). These are exactly the values serialize leaves out, so an
        // omitted element round-trips to the same value.
        return SystemEntity(
            seen0 = mask0,
            isUndefined = isUndefined,
            cityName = cityName,
            cityOperator = cityOperator,
            contactNumber = contactNumber,
            contactEmail = contactEmail,
            currencyCode = currencyCode,
            inSeason = inSeason,
            insideOpeningHours = insideOpeningHours,
            closedReason = closedReason,
            publicDomain = publicDomain,
            boundaries = boundaries ?: emptyList(),
            sponsor = sponsor,
            gestaltType = gestaltType ?: GestaltType.BIKESHARING,
            paymentProvider = paymentProvider ?: PaymentProvider.STRIPE,
            workingHours = workingHours,
            timezone = timezone,
            partners = partners ?: emptyList(),
            suspendDebtorEnabled = suspendDebtorEnabled,
            configuration = configuration ?: ConfigurationEntity(false),
            hasVirtualCapabilityPreference = hasVirtualCapabilityPreference,
            registrationFeeEnabled = registrationFeeEnabled,
            registrationFeeAmount = registrationFeeAmount,
            requiredUserInput = requiredUserInput,
            walletEnablement = walletEnablement ?: WalletEnablement.DISABLED,
            walletMinBalance = walletMinBalance,
            availablePaymentMethods = availablePaymentMethods ?: emptyList(),
            legalConsents = legalConsents ?: emptyList(),
            isRegistrationEnabled = isRegistrationEnabled,
            userEmailConfirmationRequired = userEmailConfirmationRequired
        )
    }

    /**
     * Writes elements in index order, each guarded by a check that the value differs from its
     * decode fallback or that the encoder wants defaults; the indices passed here must match the
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: SystemEntity) {
        val descriptor: SerialDescriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // Shares the serializer array with deserialize, keeping both directions on the same
        // element types for the shared indices.
        val childSerializers = SystemEntity.childSerializers
        // isUndefined, inSeason, insideOpeningHours and isRegistrationEnabled are written when
        // false, so these checks treat true as the omitted value.
        if (encoder.shouldEncodeElementDefault(descriptor) || !value.isUndefined) {
            encoder.encodeBooleanElement(descriptor, 0, value.isUndefined)
        }
        // Strings are skipped when equal to the empty string, and nullable values are skipped when
        // null.
        if (encoder.shouldEncodeElementDefault(descriptor) || value.cityName != "") {
            encoder.encodeStringElement(descriptor, 1, value.cityName)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.cityOperator != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.cityOperator)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.contactNumber != null) {
            encoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.contactNumber)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.contactEmail != null) {
            encoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.contactEmail)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.currencyCode != null) {
            encoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.currencyCode)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || !value.inSeason) {
            encoder.encodeBooleanElement(descriptor, 6, value.inSeason)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || !value.insideOpeningHours) {
            encoder.encodeBooleanElement(descriptor, 7, value.insideOpeningHours)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.closedReason != null) {
            encoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.closedReason)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.publicDomain != "") {
            encoder.encodeStringElement(descriptor, 9, value.publicDomain)
        }
        // Any empty list equals emptyList(), so an empty boundaries list is omitted and decodes
        // back through the fallback to an empty list.
        if (encoder.shouldEncodeElementDefault(descriptor) || value.boundaries != emptyList<Any?>()) {
            encoder.encodeSerializableElement(descriptor, 10, childSerializers[10], value.boundaries)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.sponsor != null) {
            encoder.encodeNullableSerializableElement(descriptor, 11, childSerializers[11], value.sponsor)
        }
        // Enum fields are omitted at their fallback; for example, a GestaltType.BIKESHARING value
        // writes no element 12.
        if (encoder.shouldEncodeElementDefault(descriptor) || value.gestaltType != GestaltType.BIKESHARING) {
            encoder.encodeSerializableElement(descriptor, 12, childSerializers[12], value.gestaltType)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.paymentProvider != PaymentProvider.STRIPE) {
            encoder.encodeSerializableElement(descriptor, 13, childSerializers[13], value.paymentProvider)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.workingHours != null) {
            encoder.encodeNullableSerializableElement(descriptor, 14, WorkingHoursSerializer, value.workingHours)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.timezone != null) {
            encoder.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.timezone)
        }
        // partners follows the same empty-list rule as boundaries, as do availablePaymentMethods
        // and legalConsents.
        if (encoder.shouldEncodeElementDefault(descriptor) || value.partners != emptyList<Any?>()) {
            encoder.encodeSerializableElement(descriptor, 16, childSerializers[16], value.partners)
        }
        // suspendDebtorEnabled, hasVirtualCapabilityPreference, registrationFeeEnabled and
        // userEmailConfirmationRequired are written only when true or when defaults are requested.
        if (encoder.shouldEncodeElementDefault(descriptor) || value.suspendDebtorEnabled) {
            encoder.encodeBooleanElement(descriptor, 17, value.suspendDebtorEnabled)
        }
        // Compared by equals against a new ConfigurationEntity(false); when the element is
        // omitted, decoding substitutes the same value.
        if (encoder.shouldEncodeElementDefault(descriptor) || value.configuration != ConfigurationEntity(false)) {
            encoder.encodeSerializableElement(descriptor, 18, ConfigurationEntitySerializer, value.configuration)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.hasVirtualCapabilityPreference) {
            encoder.encodeBooleanElement(descriptor, 19, value.hasVirtualCapabilityPreference)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.registrationFeeEnabled) {
            encoder.encodeBooleanElement(descriptor, 20, value.registrationFeeEnabled)
        }
        // Double.compare separates -0.0 from 0.0 and treats NaN as unequal to 0.0, so 0.0 is
        // omitted while -0.0 and NaN are written.
        if (encoder.shouldEncodeElementDefault(descriptor) || java.lang.Double.compare(value.registrationFeeAmount, 0.0) != 0) {
            encoder.encodeDoubleElement(descriptor, 21, value.registrationFeeAmount)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.requiredUserInput != null) {
            encoder.encodeNullableSerializableElement(descriptor, 22, RequiredUserInputSerializer, value.requiredUserInput)
        }
        // walletEnablement is omitted at WalletEnablement.DISABLED, the value decoding falls back
        // to when the key is absent.
        if (encoder.shouldEncodeElementDefault(descriptor) || value.walletEnablement != WalletEnablement.DISABLED) {
            encoder.encodeSerializableElement(descriptor, 23, childSerializers[23], value.walletEnablement)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || java.lang.Double.compare(value.walletMinBalance, 0.0) != 0) {
            encoder.encodeDoubleElement(descriptor, 24, value.walletMinBalance)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.availablePaymentMethods != emptyList<Any?>()) {
            encoder.encodeSerializableElement(descriptor, 25, childSerializers[25], value.availablePaymentMethods)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.legalConsents != emptyList<Any?>()) {
            encoder.encodeSerializableElement(descriptor, 26, childSerializers[26], value.legalConsents)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || !value.isRegistrationEnabled) {
            encoder.encodeBooleanElement(descriptor, 27, value.isRegistrationEnabled)
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || value.userEmailConfirmationRequired) {
            encoder.encodeBooleanElement(descriptor, 28, value.userEmailConfirmationRequired)
        }
        // Ends the structure opened above, so every element write must happen before this call.
        encoder.endStructure(descriptor)
    }

    /**
     * SystemEntity has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
