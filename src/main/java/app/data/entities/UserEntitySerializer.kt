/*
 * Converts a UserEntity of 24 properties to and from kotlinx.serialization formats. The descriptor
 * built in init gives each property an index from 0 to 23, and that index ties together
 * childSerializers, the when branches in deserialize, the bit in the presence mask and the element
 * written in serialize. Nested entities use their own serializers, wrapped in .nullable where the
 * property may be null, and the four lists take serializers from
 * UserEntity.Companion.childSerializers. serialize omits properties equal to their default unless
 * the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
 * Holds no state beyond the descriptor, so one instance is shared by every user entity that is
 * encoded or decoded.
 */
object UserEntitySerializer : GeneratedSerializer<UserEntity> {
    override val descriptor: SerialDescriptor
    /**
     * Array position equals element index: 0 is userId, 4 is profileInfo and 23 is
     * agreedToSubscriptionAgreementWithdrawal. The list entries at 8, 10, 12 and 13 come from the
     * companion array at the same positions, so inserting a property means shifting every later
     * entry here, in deserialize, in serialize and in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UserIdEntitySerializer.nullable,
        BooleanSerializer,
        BooleanSerializer,
        TripIdEntitySerializer.nullable,
        ProfileInfoSerializer,
        CommunicationConsentsEntitySerializer,
        UserPenaltySerializer,
        BooleanSerializer,
        UserEntity.Companion.childSerializers[8],
        SubscriptionEntitySerializer.nullable,
        UserEntity.Companion.childSerializers[10],
        BooleanSerializer,
        UserEntity.Companion.childSerializers[12],
        UserEntity.Companion.childSerializers[13],
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        UserDeletionRequestEntitySerializer.nullable,
        VehicleReservationEntitySerializer.nullable,
        FreeMinutesPerDayEntitySerializer.nullable,
        WalletEntitySerializer.nullable,
        BooleanSerializer,
        BooleanSerializer,
    )

    /**
     * Loops until the decoder reports -1, reading each element it names into a local and setting
     * that element's bit. Elements absent from the input keep their local start value, which is
     * false for flags and null for objects and lists.
     */
    override fun deserialize(decoder: Decoder): UserEntity {
        val localDescriptor: SerialDescriptor = descriptor
        val localSerialDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Only indices 8, 10, 12 and 13 are read from this array; the other elements use their
        // serializers directly.
        val localProperties = UserEntity.Companion.childSerializers
        var isDone = false
        // Bit n is 1 shl n, so element 0 sets 1 and element 23 sets 8388608, and all 24 bits fit
        // in one Int.
        var bitField0 = 0
        var userId: UserIdEntity? = null
        var agreedToTerms = false
        var hasSuperpowers = false
        var currentTripId: TripIdEntity? = null
        var profileInfo: ProfileInfo? = null
        var communicationConsents: CommunicationConsentsEntity? = null
        var userPenalty: UserPenalty? = null
        var isObosMember = false
        var remainingGiveaways: List<GiveawayEntity>? = null
        var currentSubscription: SubscriptionEntity? = null
        var productRenewals: List<ProductRenewalEntity>? = null
        var requiresAddingPaymentCard = false
        var paymentMethods: List<PaymentMethodEntity>? = null
        var partnerAccounts: List<PartnerAccountEntity>? = null
        var canAddBelnoVioCard = false
        var hasUnpaidOrders = false
        var hasUnpaidInvoices = false
        var hasMissingVehicle = false
        var userDeletionRequest: UserDeletionRequestEntity? = null
        var vehicleReservation: VehicleReservationEntity? = null
        var freeMinutesPerDay: FreeMinutesPerDayEntity? = null
        var wallet: WalletEntity? = null
        var agreedToRegistrationAgreementWithdrawal = false
        var agreedToSubscriptionAgreementWithdrawal = false
        while (!isDone) {
            when (val decodeElementIndex = localSerialDecoder.decodeElementIndex(localDescriptor)) {
                -1 -> isDone = true
                0 -> {
                    // The nullable decode accepts an explicit null in the input. A null here still
                    // sets bit 1, so present-but-null differs from absent in the mask.
                    userId = localSerialDecoder.decodeNullableSerializableElement(localDescriptor, 0, UserIdEntitySerializer, userId)
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    // A repeated flag overwrites the earlier value, and OR-ing bit 2 again leaves
                    // the mask as it was.
                    agreedToTerms = localSerialDecoder.decodeBooleanElement(localDescriptor, 1)
                    bitField0 = bitField0 or 2
                }
                2 -> {
                    hasSuperpowers = localSerialDecoder.decodeBooleanElement(localDescriptor, 2)
                    bitField0 = bitField0 or 4
                }
                3 -> {
                    currentTripId = localSerialDecoder.decodeNullableSerializableElement(localDescriptor, 3, TripIdEntitySerializer, currentTripId)
                    bitField0 = bitField0 or 8
                }
                4 -> {
                    // Uses the non-nullable ProfileInfoSerializer, matching the entry in
                    // childSerializers; the previous value is passed so a format that merges
                    // repeated elements can build on it.
                    profileInfo = localSerialDecoder.decodeSerializableElement(localDescriptor, 4, ProfileInfoSerializer, profileInfo)
                    bitField0 = bitField0 or 16
                }
                5 -> {
                    communicationConsents = localSerialDecoder.decodeSerializableElement(localDescriptor, 5, CommunicationConsentsEntitySerializer, communicationConsents)
                    bitField0 = bitField0 or 32
                }
                6 -> {
                    userPenalty = localSerialDecoder.decodeSerializableElement(localDescriptor, 6, UserPenaltySerializer, userPenalty)
                    bitField0 = bitField0 or 64
                }
                7 -> {
                    isObosMember = localSerialDecoder.decodeBooleanElement(localDescriptor, 7)
                    bitField0 = bitField0 or 128
                }
                8 -> {
                    // The companion serializer's type does not name the list type, so the result
                    // is cast; bit 256 is 1 shl 8.
                    remainingGiveaways = localSerialDecoder.decodeSerializableElement(localDescriptor, 8, localProperties[8], remainingGiveaways) as List<GiveawayEntity>
                    bitField0 = bitField0 or 256
                }
                9 -> {
                    // The nullable entities at 3, 9, 18, 19, 20 and 21 all follow this pattern,
                    // and a null read still sets its bit, which is 512 here.
                    currentSubscription = localSerialDecoder.decodeNullableSerializableElement(localDescriptor, 9, SubscriptionEntitySerializer, currentSubscription)
                    bitField0 = bitField0 or 512
                }
                10 -> {
                    // productRenewals holds ProductRenewalEntity values, so the companion's
                    // index-10 serializer decides how each element is read.
                    productRenewals = localSerialDecoder.decodeSerializableElement(localDescriptor, 10, localProperties[10], productRenewals) as List<ProductRenewalEntity>
                    bitField0 = bitField0 or 1024
                }
                11 -> {
                    requiresAddingPaymentCard = localSerialDecoder.decodeBooleanElement(localDescriptor, 11)
                    bitField0 = bitField0 or 2048
                }
                12 -> {
                    paymentMethods = localSerialDecoder.decodeSerializableElement(localDescriptor, 12, localProperties[12], paymentMethods) as List<PaymentMethodEntity>
                    bitField0 = bitField0 or 4096
                }
                13 -> {
                    partnerAccounts = localSerialDecoder.decodeSerializableElement(localDescriptor, 13, localProperties[13], partnerAccounts) as List<PartnerAccountEntity>
                    bitField0 = bitField0 or 8192
                }
                14 -> {
                    canAddBelnoVioCard = localSerialDecoder.decodeBooleanElement(localDescriptor, 14)
                    bitField0 = bitField0 or 16384
                }
                15 -> {
                    hasUnpaidOrders = localSerialDecoder.decodeBooleanElement(localDescriptor, 15)
                    bitField0 = bitField0 or 32768
                }
                16 -> {
                    hasUnpaidInvoices = localSerialDecoder.decodeBooleanElement(localDescriptor, 16)
                    bitField0 = bitField0 or 65536
                }
                17 -> {
                    hasMissingVehicle = localSerialDecoder.decodeBooleanElement(localDescriptor, 17)
                    bitField0 = bitField0 or 131072
                }
                18 -> {
                    userDeletionRequest = localSerialDecoder.decodeNullableSerializableElement(localDescriptor, 18, UserDeletionRequestEntitySerializer, userDeletionRequest)
                    bitField0 = bitField0 or 262144
                }
                19 -> {
                    vehicleReservation = localSerialDecoder.decodeNullableSerializableElement(localDescriptor, 19, VehicleReservationEntitySerializer, vehicleReservation)
                    bitField0 = bitField0 or 524288
                }
                20 -> {
                    freeMinutesPerDay = localSerialDecoder.decodeNullableSerializableElement(localDescriptor, 20, FreeMinutesPerDayEntitySerializer, freeMinutesPerDay)
                    bitField0 = bitField0 or 1048576
                }
                21 -> {
                    wallet = localSerialDecoder.decodeNullableSerializableElement(localDescriptor, 21, WalletEntitySerializer, wallet)
                    bitField0 = bitField0 or 2097152
                }
                22 -> {
                    agreedToRegistrationAgreementWithdrawal = localSerialDecoder.decodeBooleanElement(localDescriptor, 22)
                    bitField0 = bitField0 or 4194304
                }
                23 -> {
                    agreedToSubscriptionAgreementWithdrawal = localSerialDecoder.decodeBooleanElement(localDescriptor, 23)
                    // This is the highest element: 8388608 is 1 shl 23, which leaves the top eight
                    // bits of the mask unused.
                    bitField0 = bitField0 or 8388608
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure only after -1 is reached; an UnknownFieldException from the loop
        // skips this call.
        localSerialDecoder.endStructure(localDescriptor)
        // The mask comes first, then the properties by index. Objects that were not read arrive as
        // null with their bit clear; for example, an absent profileInfo leaves bit 16 unset.
        return UserEntity(bitField0, userId, agreedToTerms, hasSuperpowers, currentTripId, profileInfo, communicationConsents, userPenalty, isObosMember, remainingGiveaways, currentSubscription, productRenewals, requiresAddingPaymentCard, paymentMethods, partnerAccounts, canAddBelnoVioCard, hasUnpaidOrders, hasUnpaidInvoices, hasMissingVehicle, userDeletionRequest, vehicleReservation, freeMinutesPerDay, wallet, agreedToRegistrationAgreementWithdrawal, agreedToSubscriptionAgreementWithdrawal)
    }

    /**
     * Writes the properties in index order, each guarded by the same test: either the format wants
     * defaults, or the value differs from the default that the condition spells out.
     */
    override fun serialize(encoder: Encoder, value: UserEntity) {
        val localDescriptor: SerialDescriptor = descriptor
        val localSerialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val vClassDiscriminator: UserEntity.Companion = UserEntity.Companion
        // Nullable elements count as default when null, so with defaults off a null userId is left
        // out and a non-null one is written.
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 0) || value.userId != null) {
            localSerialEncoder.encodeNullableSerializableElement(localDescriptor, 0, UserIdEntitySerializer, value.userId)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 1) || value.agreedToTerms) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 1, value.agreedToTerms)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 2) || value.hasSuperpowers) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 2, value.hasSuperpowers)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 3) || value.currentTripId != null) {
            localSerialEncoder.encodeNullableSerializableElement(localDescriptor, 3, TripIdEntitySerializer, value.currentTripId)
        }
        // Objects are compared by equals against a fresh default, so a profileInfo equal to
        // ProfileInfo() is skipped unless defaults are requested.
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 4) || value.profileInfo != ProfileInfo()) {
            localSerialEncoder.encodeSerializableElement(localDescriptor, 4, ProfileInfoSerializer, value.profileInfo)
        }
        // The default here is a consents entity with all four flags false; any true flag makes the
        // values unequal, and the whole nested structure is written.
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 5) || value.communicationConsents != CommunicationConsentsEntity(false, false, false, false)) {
            localSerialEncoder.encodeSerializableElement(localDescriptor, 5, CommunicationConsentsEntitySerializer, value.communicationConsents)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 6) || value.userPenalty != UserPenalty()) {
            localSerialEncoder.encodeSerializableElement(localDescriptor, 6, UserPenaltySerializer, value.userPenalty)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 7) || value.isObosMember) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 7, value.isObosMember)
        }
        // Lists are skipped only when empty. A single giveaway makes the list unequal to
        // emptyList, and it is then written with the companion's serializer at index 8.
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 8) || value.remainingGiveaways != emptyList<GiveawayEntity>()) {
            localSerialEncoder.encodeSerializableElement(localDescriptor, 8, UserEntity.Companion.childSerializers[8] as KSerializer<List<GiveawayEntity>>, value.remainingGiveaways)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 9) || value.currentSubscription != null) {
            localSerialEncoder.encodeNullableSerializableElement(localDescriptor, 9, SubscriptionEntitySerializer, value.currentSubscription)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 10) || value.productRenewals != emptyList<ProductRenewalEntity>()) {
            localSerialEncoder.encodeSerializableElement(localDescriptor, 10, UserEntity.Companion.childSerializers[10] as KSerializer<List<ProductRenewalEntity>>, value.productRenewals)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 11) || value.requiresAddingPaymentCard) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 11, value.requiresAddingPaymentCard)
        }
        // An empty paymentMethods list equals any empty list, so it is skipped when defaults are
        // off; a non-empty one is written with the index-12 serializer.
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 12) || value.paymentMethods != emptyList<String>()) {
            localSerialEncoder.encodeSerializableElement(localDescriptor, 12, UserEntity.Companion.childSerializers[12] as KSerializer<List<PaymentMethodEntity>>, value.paymentMethods)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 13) || value.partnerAccounts != emptyList<String>()) {
            localSerialEncoder.encodeSerializableElement(localDescriptor, 13, UserEntity.Companion.childSerializers[13] as KSerializer<List<PartnerAccountEntity>>, value.partnerAccounts)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 14) || value.canAddBelnoVioCard) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 14, value.canAddBelnoVioCard)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 15) || value.hasUnpaidOrders) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 15, value.hasUnpaidOrders)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 16) || value.hasUnpaidInvoices) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 16, value.hasUnpaidInvoices)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 17) || value.hasMissingVehicle) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 17, value.hasMissingVehicle)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 18) || value.userDeletionRequest != null) {
            localSerialEncoder.encodeNullableSerializableElement(localDescriptor, 18, UserDeletionRequestEntitySerializer, value.userDeletionRequest)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 19) || value.vehicleReservation != null) {
            localSerialEncoder.encodeNullableSerializableElement(localDescriptor, 19, VehicleReservationEntitySerializer, value.vehicleReservation)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 20) || value.freeMinutesPerDay != null) {
            localSerialEncoder.encodeNullableSerializableElement(localDescriptor, 20, FreeMinutesPerDayEntitySerializer, value.freeMinutesPerDay)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 21) || value.wallet != null) {
            localSerialEncoder.encodeNullableSerializableElement(localDescriptor, 21, WalletEntitySerializer, value.wallet)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 22) || value.agreedToRegistrationAgreementWithdrawal) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 22, value.agreedToRegistrationAgreementWithdrawal)
        }
        if (localSerialEncoder.shouldEncodeElementDefault(localDescriptor, 23) || value.agreedToSubscriptionAgreementWithdrawal) {
            localSerialEncoder.encodeBooleanElement(localDescriptor, 23, value.agreedToSubscriptionAgreementWithdrawal)
        }
        // Pairs with the beginStructure call above, and the format completes the structure here.
        localSerialEncoder.endStructure(localDescriptor)
    }

    /**
     * UserEntity takes no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Runs on first use of the object, assigning descriptor before any method reads it. The count
     * 24 is the element total and matches the addElement calls below.
     */
    init {
        val propertiesMetadata = PluginGeneratedSerialDescriptor("no.talrebex.jalritia.data.local.entities.UserEntity", this, 24)
        // Every element is marked optional, so any property may be missing from the input, and the
        // mask then records it as unread.
        propertiesMetadata.addElement("userId", true)
        propertiesMetadata.addElement("agreedToTerms", true)
        propertiesMetadata.addElement("hasSuperpowers", true)
        propertiesMetadata.addElement("currentTripId", true)
        propertiesMetadata.addElement("profileInfo", true)
        propertiesMetadata.addElement("communicationConsents", true)
        propertiesMetadata.addElement("userPenalty", true)
        propertiesMetadata.addElement("isObosMember", true)
        propertiesMetadata.addElement("remainingGiveaways", true)
        propertiesMetadata.addElement("currentSubscription", true)
        propertiesMetadata.addElement("productRenewals", true)
        propertiesMetadata.addElement("requiresAddingPaymentCard", true)
        propertiesMetadata.addElement("paymentMethods", true)
        propertiesMetadata.addElement("partnerAccounts", true)
        propertiesMetadata.addElement("canAddBelnoVioCard", true)
        propertiesMetadata.addElement("hasUnpaidOrders", true)
        propertiesMetadata.addElement("hasUnpaidInvoices", true)
        propertiesMetadata.addElement("hasMissingVehicle", true)
        propertiesMetadata.addElement("userDeletionRequest", true)
        propertiesMetadata.addElement("vehicleReservation", true)
        propertiesMetadata.addElement("freeMinutesPerDay", true)
        propertiesMetadata.addElement("wallet", true)
        propertiesMetadata.addElement("agreedToRegistrationAgreementWithdrawal", true)
        propertiesMetadata.addElement("agreedToSubscriptionAgreementWithdrawal", true)
        // Assigned last, once all 24 elements have been added.
        descriptor = propertiesMetadata
    }
}
